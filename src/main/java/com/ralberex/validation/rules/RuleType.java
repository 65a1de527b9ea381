/*
 * Kinds of rule accepted by RuleFactory; both produce the same rule.
 */
package com.ralberex.validation.rules;

public enum RuleType
{
	SERVICE, OBJECT
}
