package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.DateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DateParameter defines a parameter for a date. The date is based on a range for a date.
 *
 */
public class DateParameter extends BaseParameter {

    private static Logger log = LoggerFactory.getLogger(DateParameter.class);

    private DateRange dateRange;

    /**
     * Constructs a new DateParameter.
     */
    public DateParameter() {
        // Created up front so getDateRange is never null, even when parsing fails.
        dateRange = new DateRange();
    }

    /**
     * Loads the custom attributes deemed necessary for this parameter.
     *
     * @throws MissingAttributeException Thrown when a custom attribute is missing.
     */
    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {

        try {
            // Built per call because SimpleDateFormat keeps mutable state. It is made strict, so
            // out-of-range day or month values fail instead of rolling over.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            simpleDateFormat.setLenient(false);
            dateRange.setMinimumDate(simpleDateFormat.parse(getAttributeNamed("minimumDate")));
            // If the minimum fails to parse, the maximum is never set.
            dateRange.setMaximumDate(simpleDateFormat.parse(getAttributeNamed("maximumDate")));
        } catch (ParseException pe) {
            // A date that does not parse is reported like a missing attribute.
            log.warn("There was an issue parsing the date attribute on a date parameter.");
            throw new MissingAttributeException("The minimumDate or maximumDate attribute of the " + getName() + " parameter is not a dd-MM-yyyy date.");
        }
    }

    /**
     * Gets the date range for this date parameter.
     *
     * @return The date range for this date parameter.
     */
    public DateRange getDateRange() {
        return dateRange;
    }

    /**
     * Sets the date range for this date parameter.
     *
     * @param dateRange The date range to set.
     */
    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }
}
