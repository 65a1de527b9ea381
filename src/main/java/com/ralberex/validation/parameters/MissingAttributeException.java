package com.ralberex.validation.parameters;

/**
 * The MissingAttributeException is thrown when an attribute is missing that is required.
 *
 */
public class MissingAttributeException extends Exception {

    /**
     * Constructs a new instance of the MissingAttributeException.
     * @param message A useful message describing what might be going wrong.
     */
    public MissingAttributeException(String message) {
        // Checked; BaseValidator wraps it in ValidatorConfigurationError, so configuration gaps
        // stop startup.
        super(message);
    }
}
