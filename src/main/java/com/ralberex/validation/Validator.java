package com.ralberex.validation;

import java.util.Map;

/**
 * The Validator interface specifies the methods all validators must support. The idea is
 * that different implementations of the Validator interface will do different things based
 * on their input context.
 *
 */
public interface Validator {

    /**
     * Implements the HashMap based validation. This function verifies the provided parameters
     * against the named validator. This should be used carefully since it does not support
     * custom objects.
     *
     * @param name   The name of the validator rule to validate the parameters against.
     * @param params The list of parameters to validate.
     */
    void validate(String name, Map params);

    /**
     * Implements the object based validation. This function will take an object and invoke
     * the getter based on various parameter names.
     *
     * @param object The object to invoke getters on
     */
    void validate(Object object);

    /**
     * Reports on whether the given parameter can be considered required within the given
     * validator context.
     *
     * @param name  The validator name
     * @param param The parameter to check to see if it is required.
     * @return If the given parameter can be considered required.
     */
    boolean isRequired(String name, String param);

    /**
     * Gets the path where the validation configuration file is located.
     *
     * @return The validation configuration file path.
     */
    String getValidationConfigurationFilePath();
}
