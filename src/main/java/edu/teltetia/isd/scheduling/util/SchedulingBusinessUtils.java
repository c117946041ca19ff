package edu.teltetia.isd.scheduling.util;

import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

/**
 * The utility class provides the following functions:
 * 1. Utility Service to format the date & date & time into XMLGregorian Format.
 * 2. Date conversion to age. 
 */
public class SchedulingBusinessUtils {
	final static Logger logger = Logger.getLogger(SchedulingBusinessUtils.class);
	public static final String DATE_FORMAT="yyyy-MM-dd";
	public static final String DATE_SQL_FORMAT="dd/MM/yyyy";
	public static final String CAL_FORMAT="dd/MM/yyyy HH:mm:ss";
	public static final String TIME_FORMAT="HH:mm:ss";
	
	/**
     * Returns the current date and time formatted with the given pattern.
     */
    public static String getFormattedDate (String format)
    {
    	Calendar now  = Calendar.getInstance();
    	// A new SimpleDateFormat is built on each call, so no instance is shared between threads.
    	SimpleDateFormat formatter = new SimpleDateFormat(format);
    	return formatter.format(now.getTime());
    }

	/**
     * Method to return the calendar with date in DD/MM/YYYY HH:MM:SS format
     * @param inputDate
     * @return Calendar, or null if the input cannot be parsed
     */
    public static Calendar getCalendar(String inputDate) {
    	Date date = null;
    	DateFormat formatter = new SimpleDateFormat(CAL_FORMAT);
    	try
    	{
    	  // SimpleDateFormat is lenient by default, so "32/01/2009 00:00:00" rolls over to
    	  // 01/02/2009 instead of failing.
    	  date = formatter.parse(inputDate);
    	  Calendar cal = Calendar.getInstance();
    	  cal.setTime (date);
    	  return cal;
    	} catch (ParseException e)
        {
        	logger.error("Error when parsing date: " + inputDate + " exception " + e);
        } 
    	return null;
    }

    /**
     * Method to return the calendar with the date parsed using the given format
     * 
     * @param inputDate
     * @param format format of the input data.
     * @return Calendar, or null if the input cannot be parsed
     */
    public static Calendar getCalendar(String inputDate, String format) {
    	Date date = null;
    	DateFormat formatter = new SimpleDateFormat(format);
    	try
    	{
    	  date = formatter.parse(inputDate);
    	} catch (ParseException e)
        {
        	logger.error("Error when parsing date: " + inputDate + " exception " + e);
        	return null;
        } 
    	Calendar cal = Calendar.getInstance();
    	cal.setTime (date);
  	  	return cal;
    }

    /**
     * Return the date from input String. The default format to parse the input String is 
     * yyyy-MM-dd
     * @param inputDate e.g. "2009-08-01"
     * @return date instance
     */
    public static Date getDate(String inputDate) {
    	Date date = null;
    	DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
    	try
    	{
    	  date = formatter.parse(inputDate);
    	} catch (ParseException e)
        {
        	logger.error("Error when parsing date: " + inputDate + " exception " + e);
        } 
    	return date;
    }

    /**
     * Return the date from input String. 
     * @param inputDate e.g. "01/08/2009"
     * @param format DD/MM/YYYY, YYYY/mm/DD etc.
     * @return date instance
     */
    public static Date getDate(String inputDate, String format) {
    	Date date = null;
    	DateFormat formatter = new SimpleDateFormat(format);
    	try
    	{
    	  date = formatter.parse(inputDate);
    	} catch (ParseException e)
        {
        	logger.error("Error when parsing date: " + inputDate + " exception " + e);
        } 
    	return date;
    }

    /**
     * Formats the date as dd/MM/yyyy.
     */
    public static String getDateAsString(Date inputDate)
    {
        DateFormat formatter = new SimpleDateFormat(DATE_SQL_FORMAT);
        return formatter.format(inputDate);
    }

    public static String getDateAsString(Date inputDate, String format)
    {
        DateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(inputDate);
    }
 
    /**
     * Formats the calendar as dd/MM/yyyy HH:mm:ss; returns null for a null calendar.
     */
    public static String getCalendarAsString(Calendar inputDate)
    {
    	String strdate = null;
    	
    	SimpleDateFormat sdf = new SimpleDateFormat(CAL_FORMAT);
    	if (inputDate != null)
    	  strdate = sdf.format(inputDate.getTime());
    	return strdate;
    }
    
    public static String getCalendarAsString(Calendar inputDate, String format)
    {
    	String strdate = null;
    	
    	SimpleDateFormat sdf = new SimpleDateFormat(format);
    	if (inputDate != null)
    	  strdate = sdf.format(inputDate.getTime());
    	return strdate;
    }

    
    
    /**
     * Utility to return the XMLGregorian Calendar from the input String passed
     * in the format yyyy-MM-dd 
     * @param inputDate
     * @return
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(String inputDate)
	{
		// The result keeps the time 00:00:00 and the default zone offset along with the date. It
		// is null if the input is not in yyyy-MM-dd form or no DatatypeFactory implementation can
		// be loaded.
		GregorianCalendar c = new GregorianCalendar ();
		XMLGregorianCalendar xmlGregDate = null; 
		Date date = getDate(inputDate);
		if (date == null)
			return null;
		c.setTime(date);
		
		try {
			xmlGregDate = DatatypeFactory.newInstance().newXMLGregorianCalendar( c );
		} catch (DatatypeConfigurationException e) {
			logger.error("Date parsing exception" + e);
		}
		return xmlGregDate;
	}
	
    /**
     * Utility method to return the XMLGregorianCalendar for Year.
     * @param inputYear e.g. 2009
     * @return XMLGregorianCalendar
     */
	public static XMLGregorianCalendar getXMLGregorianCalendarYear(int inputYear)
	{
		     // Clearing the zone, time, day and month of 1 January leaves only the year, which prints
		     // as e.g. "2009".
		     XMLGregorianCalendar gc = new XMLGregorianCalendarImpl(new GregorianCalendar( inputYear, Calendar.JANUARY, 1 ));
		     gc.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		     gc.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
		     gc.setDay(DatatypeConstants.FIELD_UNDEFINED);
		     gc.setMonth(DatatypeConstants.FIELD_UNDEFINED);
		     return gc;
	}
	
	/**
	 * Calculates the age in whole years.
	 * e.g. currentDate 26/06/2011, dob = 26/06/1970, then age = 41
	 * @param dateOfBirth
	 * @return
	 */
	public static int getAge(Date dateOfBirth)
	{
		
		Calendar today = Calendar.getInstance();
		Calendar birthDate = Calendar.getInstance();

	    int age = 0;

		birthDate.setTime(dateOfBirth);
		// The check compares against the current instant, so any birth date later than now throws,
		// even one later today.
		if (birthDate.after(today)) {
			throw new IllegalArgumentException("Can't be born in the future");
		}

		// Starts from the difference in calendar years and then takes one off if the birthday has
		// not yet come this year. For example, a birth date of 27/06/1970 on 26/06/2011 gives 2011
		// - 1970 = 41. The day-of-year gap is 178 - 177 = 1, which is not over 3, and the months
		// are equal. The second branch sees 27 > 26, so the age is 40.
		age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		// If birth date is greater than todays date (allowing 3 days for leap year) then decrement age one year
		if ( (birthDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 3) ||
		(birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH) ))
		{
		age--;
		// If birth date and todays date are of same month and birth day of month is greater than todays day of month then decrement age
		}else if ((birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)) &&
		(birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH) )){
		age--;
		}
		return age;	
	}
	
	/**
	 * Strip off the time element from UtilDate and return the java.sql.Date.
	 * @param utilDate
	 * @return returns the java.sql.Date
	 */
	public static java.sql.Date convertUtilDatetoSQLDate(Date utilDate)
	{
		// Uses the default time zone, so a value of 14/07/2009 17:00 becomes local midnight,
		// 14/07/2009 00:00:00.000.
		Calendar cal = Calendar.getInstance();
		cal.setTime(utilDate);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return new java.sql.Date(cal.getTime().getTime());
	}

	/**
	 * Manual check that prints sample conversions and an age.
	 */
	public static void main(String args[])
	{
		XMLGregorianCalendar xmlGregDate = getXMLGregorianCalendar("1982-08-08");
		Date d = xmlGregDate.toGregorianCalendar().getTime();
		
		String d1 = getDateAsString(d, "ddMMyyyy");
		System.out.println(d1);
		XMLGregorianCalendar xmlGregYr = getXMLGregorianCalendarYear(2009);
	
		System.out.println(xmlGregYr);
		
		System.out.println(getDateAsString(getDate("28/08/2011","dd/MM/yyyy"),"dd MMM yyyy"));
		
		Date ageD = getDate("26/08/1980", "dd/MM/yyyy");
		System.out.println(getAge(ageD));
		
		java.sql.Date sqlDate = convertUtilDatetoSQLDate(d);
		System.out.println("SQL Date: " + sqlDate);
	}
}
