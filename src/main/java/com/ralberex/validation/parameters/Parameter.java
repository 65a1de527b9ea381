package com.ralberex.validation.parameters;

/**
 * The Parameter interface describes the minimum viability of a parameter. Namely,
 * it is only used as a way to create classes that represent parameters. All parameters
 * are loaded with the same logic. The different parameters have different types of
 * attributes that describe them and those attributes are surfaced through the attributes
 * map. So certain parameters may support different attributes based on a minimum and
 * maximum length or the exclusion set begin larger than the minimum set.
 *
 */
public interface Parameter {

    /**
     * Gets the name of the parameter.
     *
     * @return The name of the parameter.
     */
    String getName();

    /**
     * Reports on whether the parameter is required by its context.
     *
     * @return If the parameter is required by its context.
     */
    boolean isRequired();

    /**
     * Gets the parameter type that is being wrapped by this parameter.
     *
     * @return The parameter type that is being wrapped by this parameter.
     */
    NewParameterType getParameterType();

    /**
     * Loads the attributes for the parameter.
     *
     * @throws MissingAttributeException Thrown when there is a missing attribute.
     */
    void loadAttributes() throws MissingAttributeException;
}
