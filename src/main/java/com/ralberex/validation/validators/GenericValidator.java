/*
 * Checks only that a value is present. A null value, or a null or empty raw string, raises a
 * ValidationException that names the parameter.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.Parameter;

public class GenericValidator extends AbstractValidator {
	
	public void validate( Object value, Parameter parameter )
	{
		if( null == value )
		{
			// The name sits between a colon and a trailing asterisk, giving a message such as "The
			// parameter was null:age*".
			throw new ValidationException("The parameter was null:" + parameter.getName() + "*", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}

	public void validate( String rawValue, Parameter parameter )
	{
		// A null or empty raw value is rejected, as the object overload rejects null.
		if( null == rawValue || rawValue.length() == 0 )
		{
			throw new ValidationException("The parameter was null:" + parameter.getName() + "*", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}
}
