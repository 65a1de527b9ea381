/*
 * Holds a rule's name and an ordered list of parameters that only grows through addParameter.
 * getParameters returns the same list object the rule keeps, so changes a caller makes to it
 * change the rule itself.
 */
package com.ralberex.validation.rules;

import com.ralberex.validation.parameters.Parameter;

import java.util.ArrayList;
import java.util.List;

public class BaseRule implements Rule {
	
	private List<Parameter> parametersList = new ArrayList<Parameter>();
	
	/**
	 * Stays null until setName is called.
	 */
	private String name;
	
	public List<Parameter> getParameters() {
		return getParametersList();
	}
	
	public void addParameter(Parameter parameter) {
		getParametersList().add(parameter);
	}

	private List<Parameter> getParametersList() {
		return parametersList;
	}

	@SuppressWarnings("unused")
	private void setParametersList(List<Parameter> parametersList) {
		this.parametersList = parametersList;
	}

	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
}
