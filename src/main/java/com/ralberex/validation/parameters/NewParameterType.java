package com.ralberex.validation.parameters;

import java.util.HashMap;
import java.util.Map;

/**
 * NewParameterType is a new way to defining parameter types that does not rely on enums. The reason for this
 * is so that parameter types can be defined and then associated with classes at runtime.
 *
 */
public class NewParameterType {

    /**
     * Static cache shared by all loads; a plain HashMap with no synchronization.
     */
    private static Map<String, NewParameterType> parameterTypeMap = new HashMap<String, NewParameterType>();

    private String name;

    /**
     * Parses the parameter string type into a parameter type object. The object is cached,
     * so the same string always yields the same instance.
     *
     * @param parameterType The parameter type to parse and return a NewParameterType object for.
     * @return The new parameter type corresponding with the string.
     */
    public static NewParameterType parseParameterType(String parameterType) {

        // Returning the cached instance is what makes equals comparisons between types hold, since
        // equals is not overridden.
        if (parameterTypeMap.containsKey(parameterType)) {
            return parameterTypeMap.get(parameterType);
        }

        // A null string is accepted as a key and yields a type whose name is null.
        NewParameterType newParameterType = new NewParameterType();
        newParameterType.setName(parameterType);

        parameterTypeMap.put(parameterType, newParameterType);

        return newParameterType;
    }

    /**
     * Gets the string name for the parameter type.
     *
     * @return the string name for the parameter type.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
