package com.ralberex.validation.parameters;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The ParameterType enum describes the different types of parameters supported by the system.
 *
 */
public enum ParameterType {
    GENERIC("generic"),
    STRING("string"),
    BOOLEAN("boolean"),
    DATE("date"),
    OBJECT("object");

    private String parameterStringType;
    private static final Map<String, ParameterType> lookup = new HashMap<String, ParameterType>();

    static {
        // Built once at class initialization from each constant's string; a duplicate string would
        // let the later constant win.
        for (ParameterType parameterType : EnumSet.allOf(ParameterType.class))
            lookup.put(parameterType.parameterStringType(), parameterType);
    }

    ParameterType(String parameterName) {
        parameterStringType = parameterName;
    }

    /**
     * Gets the string type of the parameter.
     *
     * @return The string type of the parameter.
     */
    public String parameterStringType() {
        return parameterStringType;
    }

    /**
     * Parses the string type passed in and returns the parameter type for the string type.
     *
     * @param parameterType The parameter type for the given string.
     * @return The parameter type for the given string.
     */
    public static ParameterType parseParameterType(String parameterType) {
        // Only exact, case-sensitive strings match, e.g. "boolean" but not "Boolean".
        ParameterType returnParameterType = lookup.get(parameterType);

        if (null == returnParameterType) {
            // Unknown or null strings fall back to OBJECT instead of failing, e.g. "integer" gives
            // OBJECT.
            return OBJECT;
        }

        return returnParameterType;
    }

}
