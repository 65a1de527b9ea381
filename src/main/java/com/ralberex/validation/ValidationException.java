package com.ralberex.validation;

/**
 * The ValidationException is an unchecked exception for a value that fails its validation
 * rule. It carries one of the ErrorCodes back to the caller.
 *
 */
public class ValidationException extends RuntimeException {

    private int errorCode;

    /**
     * Constructs a new instance of ValidationException
     *
     * @param message   The message describing the validation failure.
     * @param errorCode The error code from ErrorCodes for the failure.
     */
    public ValidationException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Gets the error code for this validation failure.
     *
     * @return The error code for this validation failure.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
