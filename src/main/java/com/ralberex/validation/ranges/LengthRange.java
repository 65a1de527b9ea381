package com.ralberex.validation.ranges;

/**
 * Length bounds for a string. Both bounds are included; a null string is not in range.
 */
public class LengthRange implements Range<String> {

	private long minimumValue;

	private long maximumValue;

	public boolean isInRange(String value) {
		return null != value && value.length() >= getMinimumValue() && value.length() <= getMaximumValue();
	}

	public long getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(long minimumValue) {
		this.minimumValue = minimumValue;
	}

	public long getMaximumValue() {
		return maximumValue;
	}

	public void setMaximumValue(long maximumValue) {
		this.maximumValue = maximumValue;
	}
}
