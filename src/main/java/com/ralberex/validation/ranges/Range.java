/*
 * Tests whether a value of the given type lies within a range.
 */
package com.ralberex.validation.ranges;

public interface Range<ValueType> {
    public boolean isInRange(ValueType value);
}
