package com.ralberex.validation.ranges;

import java.util.Date;

/**
 * Date bounds. A date is in range when it is neither before the minimum nor after the maximum,
 * so both bounds are included; a null date is not in range.
 */
public class DateRange implements Range<Date> {

	private Date minimumDate;

	private Date maximumDate;

	public boolean isInRange(Date value) {
		return null != value && !value.before(getMinimumDate()) && !value.after(getMaximumDate());
	}

	public Date getMinimumDate() {
		return minimumDate;
	}

	public void setMinimumDate(Date minimumDate) {
		this.minimumDate = minimumDate;
	}

	public Date getMaximumDate() {
		return maximumDate;
	}

	public void setMaximumDate(Date maximumDate) {
		this.maximumDate = maximumDate;
	}
}
