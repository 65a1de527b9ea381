package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.Range;

import org.w3c.dom.NamedNodeMap;

/**
 * The BaseParameter class defines the basic parameters that are supported by the system.
 * It straddles the line of pretty much containing a lot of the prerequisite restrictions
 * but there isn't a parameter type that this class supports everything for.
 *
 */
public abstract class BaseParameter implements Parameter {

    private String name;
    private boolean isRequired;

    private NewParameterType parameterType;

    /**
     * loadAttributes never sets this. StringParameter keeps its own range field and overrides
     * getRange, so for it this field stays unset.
     */
    private Range range;

    /**
     * Kept after loading so subclasses can read their custom attributes through getAttributeNamed.
     */
    private NamedNodeMap attributes;

    /**
     * Gets the name of the parameter.
     *
     * @return The name of the parameter.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the parameter.
     *
     * @param name The name of the parameter.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the type of this parameter.
     *
     * @return The type of this parameter.
     */
    public NewParameterType getParameterType() {
        return parameterType;
    }

    /**
     * Sets the parameter type of this parameter.
     *
     * @param parameterType The type of this parameter.
     */
    public void setParameterType(NewParameterType parameterType) {
        this.parameterType = parameterType;
    }

    /**
     * Gets the range for this parameter.
     *
     * @return The range for this parameter.
     */
    public Range getRange() {
        return range;
    }

    /**
     * Sets the range for this parameter.
     *
     * @param range The range for this parameter.
     */
    public void setRange(Range range) {
        this.range = range;
    }

    /**
     * Gets if this parameter is required for its context.
     *
     * @return If this parameter is required for its context.
     */
    public boolean isRequired() {
        return isRequired;
    }

    /**
     * Sets if this parameter is required for its context.
     *
     * @param aIsRequired If this parameter is required for its context.
     */
    public void setRequired(boolean aIsRequired) {
        this.isRequired = aIsRequired;
    }

    /**
     * Gets the name node map for this parameter.
     *
     * @return The name node map for this parameter.
     */
    private NamedNodeMap getAttributes() {
        return attributes;
    }

    protected String getAttributeNamed(String name) throws MissingAttributeException {
        String attribute;

        try {
            // getNamedItem returns null for an absent attribute, and attributes itself is null
            // before setAttributes; either NullPointerException becomes a
            // MissingAttributeException.
            attribute = getAttributes().getNamedItem(name).getNodeValue();
        } catch(NullPointerException npe) {
            throw new MissingAttributeException("The parameter is missing the " + name + " attribute.");
        }

        return attribute;
    }

    /**
     * Sets the attributes for this parameter from a named node map.
     *
     * @param attributes The named node map containing the attributes for this parameter.
     * @throws MissingAttributeException Thrown whenever there must be an attribute that was not provided.
     */
    public void setAttributes(NamedNodeMap attributes) throws MissingAttributeException {
        // Must be stored before loadAttributes runs, since every read goes through getAttributes.
        this.attributes = attributes;

        loadAttributes();
    }

    /**
     * Loads the core attributes, namely the name, required and type attributes, and then
     * the custom attributes of the subclass.
     *
     * @throws MissingAttributeException Thrown whenever a required attribute is missing.
     */
    public void loadAttributes() throws MissingAttributeException {

        try {
            // Core attributes load in the order name, required, type; the first missing one stops
            // loading and leaves the later fields unset.
            setName(getAttributes().getNamedItem("name").getNodeValue());
        } catch (NullPointerException npe) {
            throw new MissingAttributeException("The name attribute is missing.");
        }

        try {
            // parseBoolean gives true only for "true" ignoring case, so any other present value,
            // such as "yes", means not required.
            setRequired(Boolean.parseBoolean(getAttributes().getNamedItem("required").getNodeValue()));
        } catch (NullPointerException npe) {
            throw new MissingAttributeException("The required attribute is missing.");
        }

        try {
            setParameterType(NewParameterType.parseParameterType(getAttributes().getNamedItem("type").getNodeValue()));
        } catch (NullPointerException npe) {
            throw new MissingAttributeException("The type attribute is missing.");
        }
        // Called last so subclasses can rely on name, required and type being set.
        whenCustomAttributesShouldBeLoaded();
    }

    /**
     * The method that should be overridden by subclasses and called once all the basic attributes
     * are loaded.
     *
     * @throws MissingAttributeException Thrown when a custom attribute is missing.
     */
    public abstract void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException;
}
