package com.ralberex.validation.parameters;

/**
 * The BooleanParameter defines a boolean parameter.
 *
 */
public class BooleanParameter extends BaseParameter {

    /**
     * Boolean parameters take no attributes beyond name, required and type.
     */
    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {

    }
}
