/*
 * Base for validators that check either a typed value or its raw string form against a parameter,
 * with XML attributes set beforehand through setAttributes for subclasses to read.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.Parameter;

import org.w3c.dom.NamedNodeMap;

public abstract class AbstractValidator {

	private NamedNodeMap attributes;
	
	public abstract void validate( Object value, Parameter parameter );

	public abstract void validate( String rawValue, Parameter parameter );

	protected NamedNodeMap getAttributes() {
		return attributes;
	}

	public void setAttributes(NamedNodeMap attributes) {
		this.attributes = attributes;
	}
	
}
