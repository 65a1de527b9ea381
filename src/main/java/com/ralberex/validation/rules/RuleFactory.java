/*
 * Lazily creates one shared factory that turns a rule type into a rule, and every type yields a
 * new BaseRule.
 */
package com.ralberex.validation.rules;

public class RuleFactory {

	private static RuleFactory instance;
	
	public static RuleFactory getInstance()
	{
		if( null == instance )
		{
			setInstance( new RuleFactory() );
		}
		
		return instance;
	}
	
	private static void setInstance(RuleFactory instance) {
		RuleFactory.instance = instance;
	}

	private RuleFactory()
	{
		
	}
	
	public Rule createRule(RuleType ruleType )
	{
		// The switch has only a default branch, and a null ruleType throws NullPointerException
		// here.
		switch( ruleType )
		{
		default:	
			return new BaseRule();
		}
	}
}
