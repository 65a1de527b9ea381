/*
 * Checks a string's length against the LengthRange of a StringParameter. Both overloads cast their
 * arguments and pass them to validateString, so a value that is not a String, or any other
 * parameter type, raises ClassCastException.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.parameters.StringParameter;
import com.ralberex.validation.ranges.LengthRange;

public class StringValidator extends AbstractValidator {

	public void validate(Object object, Parameter parameter) {
		String stringToValidate = (String)object;
		StringParameter stringParameter = (StringParameter)parameter;
			
		validateString( stringToValidate, stringParameter );
	}

	public void validate(String rawParameter, Parameter parameter) {
		StringParameter stringParameter = (StringParameter)parameter;

		validateString( rawParameter, stringParameter );
	}

	private void validateString( String string, StringParameter parameter ) throws ValidationException
	{
		LengthRange lengthRange = parameter.getRange();
		
		// LengthRange alone decides the outcome, including for null. With bounds 1 and 20, the
		// message ends with "between 1 and 20 characters."
		if( !lengthRange.isInRange(string) )
		{
			throw new ValidationException( "Required parameter " + parameter.getName() + " is required and must be between " + lengthRange.getMinimumValue() + " and " + lengthRange.getMaximumValue() + " characters.", ErrorCodes.ERR_INVALID_PARAMETER );
		}
	}
}
