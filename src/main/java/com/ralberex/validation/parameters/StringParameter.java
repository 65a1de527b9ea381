package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.LengthRange;

/**
 * The StringParameter describes a simple string parameter. This class provides all the logic
 * for reading attributes and storing them to be used by the string validator.
 *
 */
public class StringParameter extends BaseParameter {

    /**
     * Separate from BaseParameter's range; the override below returns this field, while the base
     * setRange(Range) sets the other one.
     */
    private LengthRange range;

    @Override
    public LengthRange getRange() {
        return range;
    }

    public void setRange(LengthRange range) {
        this.range = range;
    }

    /**
     * Loads the custom attributes deemed necessary for this parameter.
     *
     * @throws MissingAttributeException Thrown when a custom attribute is missing.
     */
    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {

        setRange(new LengthRange());
        // Both attributes are required. A non-numeric value throws NumberFormatException, which is
        // not caught here and is not wrapped as MissingAttributeException.
        getRange().setMinimumValue(Long.parseLong(getAttributeNamed("minLength")));
        getRange().setMaximumValue(Long.parseLong(getAttributeNamed("maxLength")));
    }
}
