/*
 * Validator whose two overloads do nothing, so every value and every raw string passes without an
 * exception.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.Parameter;

public class BooleanValidator extends AbstractValidator {

	// Boolean parameters are not validated here.
	public void validate(Object object, Parameter parameter) {
	}

	public void validate(String rawParameter, Parameter parameter) {
	}

}
