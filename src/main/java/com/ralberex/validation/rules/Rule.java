/*
 * Contract for a named rule that collects parameters and exposes them as a list.
 */
package com.ralberex.validation.rules;

import com.ralberex.validation.parameters.Parameter;

import java.util.List;

public interface Rule {

	String getName();

	List<Parameter> getParameters();
	
	void addParameter( Parameter parameter );

}
