package com.ralberex.validation;

/**
 * The DocumentLoadFailedException is a checked exception for not being able to load the
 * document that provided validation context.
 *
 */
public class DocumentLoadFailedException extends Exception {

    /**
     * Constructor
     *
     * @param message The message for the exception
     */
    public DocumentLoadFailedException(String message) {
        // Checked, so BaseValidator's constructor must catch it; it carries no cause.
        super(message);
    }
}
