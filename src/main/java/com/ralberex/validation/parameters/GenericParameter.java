package com.ralberex.validation.parameters;

/**
 * The GenericParameter class defines a generic parameter type.
 *
 */
public class GenericParameter extends BaseParameter {

    /**
     * Called when custom attributes for the parameter should be loaded.
     *
     * @throws MissingAttributeException Thrown when a custom attribute is missing.
     */
    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {
        
    }
}
