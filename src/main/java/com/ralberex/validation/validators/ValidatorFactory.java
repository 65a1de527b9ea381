package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.NewParameterType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Validators are keyed by parameter type name.
 */
public class ValidatorFactory {

	private Map<String, AbstractValidator> validatorMap = new LinkedHashMap<String, AbstractValidator>();

	private static ValidatorFactory instance;
	
	public static ValidatorFactory getInstance()
	{
		if( null == instance )
		{
			setInstance(new ValidatorFactory());
		}
		
		return instance;
	}

	private static void setInstance(ValidatorFactory instance) {
		ValidatorFactory.instance = instance;
	}
	
	public void addValidator( String typeString, AbstractValidator validator )
	{
		// Registering a second validator under the same type string replaces the first.
		getValidatorMap().put(typeString, validator);
	}

	public AbstractValidator getValidatorForType( NewParameterType type )
	{
		// The lookup uses type.getName(), so the keys must match those names exactly.
		AbstractValidator abstractValidator = getValidatorMap().get( type.getName() );
		
		// Fall back to the first registered validator
		if( null == abstractValidator )
		{
			// The LinkedHashMap keeps insertion order. With nothing registered, next() throws
			// NoSuchElementException.
			abstractValidator = getValidatorMap().entrySet().iterator().next().getValue();
		}
		
		return abstractValidator;
	}
	
	private Map<String, AbstractValidator> getValidatorMap() {
		return validatorMap;
	}

	private void setValidatorMap(Map<String, AbstractValidator> validatorMap) {
		this.validatorMap = validatorMap;
	}
}
