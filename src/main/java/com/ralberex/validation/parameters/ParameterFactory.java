package com.ralberex.validation.parameters;

import com.ralberex.validation.ValidatorConfigurationError;

import java.util.HashMap;
import java.util.Map;

/**
 * The ParameterFactory class is a singleton responsible for storing parameter types.
 *
 */
public class ParameterFactory {

    private static ParameterFactory instance;
    /**
     * Static, so every instance shares the same type-to-class mapping.
     */
    private static Map<String, String> parameterMap = new HashMap<String, String>();

    /**
     * Creates or returns the existing instance of the parameter factory class.
     *
     * @return The one and only instance of the parameter factory class.
     */
    public static ParameterFactory getInstance() {
        // Lazy creation without synchronization; concurrent first calls may create two instances,
        // though both use the static map.
        if (null == instance) {
            setInstance(new ParameterFactory());
        }

        return instance;
    }

    /**
     * Sets the instance that will get used.
     *
     * @param aInstance The instance that gets used for the parameter factory.
     */
    private static void setInstance(ParameterFactory aInstance) {
        instance = aInstance;
    }

    /**
     * Constructs a new ParameterFactory instance.
     */
    private ParameterFactory() {

    }

    /**
     * Creates a parameter for the provided parameter type.
     *
     * @param parameterType The parameter type to create a parameter for.
     * @return An instance of the parameter class mapped to the parameter type.
     */
    public Parameter createParameter(NewParameterType parameterType) {
        // Maps a type name to a fully qualified class name; an unregistered type gives null.
        String parameterClassPath = getParameterMap().get(parameterType.getName());
        try {
            // The mapped class needs an accessible no-argument constructor.
            return (Parameter) Class.forName(parameterClassPath).newInstance();
        } catch (ClassNotFoundException e) {
            throw new ValidatorConfigurationError("The " + parameterType.getName() + " parameter could not be loaded. An associated class is missing.", e);
        } catch (InstantiationException e) {
            throw new ValidatorConfigurationError("The " + parameterType.getName() + " parameter could not be loaded. The associated class threw an exception while being instantiated.", e);
        } catch (IllegalAccessException e) {
            throw new ValidatorConfigurationError("The " + parameterType.getName() + " parameter could not be loaded. We do not have access to the associated classes constructor. Try setting it to public.", e);
        } catch (NullPointerException npe) {
            throw new ValidatorConfigurationError("There is no parameter defined for the parameter type " + parameterType.getName() + ".", npe);
        }
    }

    /**
     * Adds a parameter type to the parameter map.
     *
     * @param typeString     The type string to add to the parameter map.
     * @param parameterClass The parameter class that should be mapped to the type string.
     */
    public void addParameter(String typeString, String parameterClass) {
        // Registering the same type string again replaces the earlier class name.
        getParameterMap().put(typeString, parameterClass);
    }


    private static Map<String, String> getParameterMap() {
        return parameterMap;
    }

    private static void setParameterMap(Map<String, String> parameterMap) {
        ParameterFactory.parameterMap = parameterMap;
    }
}
