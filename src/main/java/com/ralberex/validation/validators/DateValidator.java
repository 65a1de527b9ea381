/*
 * Checks dates against the range held by a DateParameter. A Date object is checked directly. A raw
 * string must first match the regex attribute and then parse as day-month-year. Any failure raises
 * a ValidationException with ERR_INVALID_PARAMETER.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.DateParameter;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.ranges.DateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateValidator extends AbstractValidator {

	public void validate(Object object, Parameter parameter) {
		validateDateInRange( (Date)object, (DateParameter)parameter );
	}

	public void validate(String rawParameter, Parameter parameter) {
		// setAttributes must have supplied a regex attribute before this call, because a missing
		// map or a missing attribute makes this line throw NullPointerException.
		String regex = getAttributes().getNamedItem("regex").getNodeValue();
		
		if( !rawParameter.matches(regex) )
		{
			throw new ValidationException( "The provided date is not valid.", ErrorCodes.ERR_INVALID_PARAMETER);
		}
		Date date = getDateFromString(rawParameter);
		
		validateDateInRange(date, (DateParameter)parameter);
	}

	private Date getDateFromString(String date) {
		try{
			DateFormat formatter;
			
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			// Strict parsing rejects a string such as day 31 of month 02 instead of rolling it
			// over into the next month.
			formatter.setLenient(false);
			return formatter.parse(date);
		}catch(ParseException e)
		{
			throw new ValidationException( "The provided date is not valid.", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}

	private void validateDateInRange(Date date, DateParameter parameter) {
		DateRange dateRange = parameter.getDateRange();
		
		if( !dateRange.isInRange(date) )
		{
			// The message prints both bounds through toString, so a null minimum or maximum date
			// would throw here instead of reporting the range.
			throw new ValidationException( "The provided date is not in range. The date must be between " + dateRange.getMinimumDate().toString() + " and " + dateRange.getMaximumDate().toString() + ".", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}

}
