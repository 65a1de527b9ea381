package com.ralberex.validation;

/**
 * The ErrorCodes class lists all the error codes that will be returned by the validation framework.
 *
 */
public class ErrorCodes {

    /**
     * defines the InvalidParameterException. This exception means that the parameter failed to
     * satisfy the basic requirements for the parameter. Additional details on the cause are
     * provided in the description of the error.
     */
    public static final int ERR_INVALID_PARAMETER = 508;

}
