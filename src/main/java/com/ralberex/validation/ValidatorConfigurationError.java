package com.ralberex.validation;

/**
 * The ValidatorConfigurationError class defines an error that happens while configuring
 * the actual validation framework. This error represents one that is preventing the
 * validation library from starting up.
 *
 */
public class ValidatorConfigurationError extends Error {

    /**
     * Constructs a new instance of ValidatorConfigurationError
     *
     * @param message   The message for the error.
     * @param throwable The throwable that caused the original error.
     */
    public ValidatorConfigurationError(String message, Throwable throwable) {
        // Extends Error, so it passes through catch blocks for Exception and needs no throws
        // clause at any caller.
        super(message, throwable);
    }
}
