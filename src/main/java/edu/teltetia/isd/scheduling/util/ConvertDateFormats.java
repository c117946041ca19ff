/*
 * Converts date strings between SimpleDateFormat patterns and parses them into Date objects,
 * printing parse failures to standard output rather than throwing. Each method builds fresh
 * formatters, so no formatter state is shared between calls, and main prints sample conversions.
 */
package edu.teltetia.isd.scheduling.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertDateFormats
{

	/**
	 * Parses inputDate with fromFormat and reformats it with toFormat, e.g. "2009-07-01" from
	 * yyyy-MM-dd to dd/MM/yyyy gives "01/07/2009"; if the first parse fails, the input string
	 * comes back unchanged.
	 */
	public static String covertDateFormat(String inputDate, String fromFormat,String toFormat) {
		try {  
              SimpleDateFormat sdfSource = new SimpleDateFormat(fromFormat);      
		  
              //parse the string into Date object
              Date date = sdfSource.parse(inputDate);  
      
              //create SimpleDateFormat object with desired date format
              SimpleDateFormat sdfDestination = new SimpleDateFormat(toFormat);  
      
              //format the date into the desired format
              inputDate = sdfDestination.format(date);  
      
              date =  sdfDestination.parse(inputDate);
		  } catch (Exception e) {  
              System.out.println("Parse Exception : " + e);
        
  		}
		return inputDate;
	}

	
	/**
	 * Hands the string to DateToXsdDatetimeFormatter.convertToJavaDateFormat and returns an empty
	 * string if that call throws.
	 */
	public static String convertXSDToJavaDateTime (String inputXSDDateTime)
	{
		String date = "";
		
		try
		{
			DateToXsdDatetimeFormatter xdf = new DateToXsdDatetimeFormatter();
			date = xdf.convertToJavaDateFormat(inputXSDDateTime);
		}
		catch (Exception e)
		{
			System.out.println("Parse Exception : " + e);
		}
		return date;
	}
	
	/**
	 * Returns null when parsing fails.
	 */
	public static Date convertStringtoDate (String inputDate, String toFormat)
	{
		// The pattern describes the input text and the formatter is lenient by default, so
		// "14/07/2009" with dd/MM/yyyy yields 14 July 2009 at midnight local time, while
		// out-of-range fields such as day 32 roll into the next month.
		SimpleDateFormat dateFormat = new SimpleDateFormat(toFormat);
		 
		Date convertedDate = null;
		try
		{
		  convertedDate = dateFormat.parse(inputDate);
		} catch (ParseException e)
		{
			System.out.println("Parse Exception : " + e);
		}
		 return convertedDate;	
	}
	
	public static void main(String args[]) {
		String strDate = "2009-07-01";
		String fromformat = "yyyy-MM-dd";
		String toFormat = "dd/MM/yyyy";
		String result = ConvertDateFormats.covertDateFormat(strDate,fromformat,toFormat);
		System.out.println(result);
		
		String strDateTime = "2009-07-01T09:00:00";
		String strDateTimeFormat = "dd/MM/yyyy HH:mm:ss";
		String result1 = ConvertDateFormats.convertXSDToJavaDateTime(strDateTime);
		System.out.println(result1);
		
		String result3 = ConvertDateFormats.covertDateFormat(result1,"yyyy-MM-dd HH:mm:ss",strDateTimeFormat);
		System.out.println(result3);
		
		Date dt = ConvertDateFormats.convertStringtoDate("14/07/2009",toFormat);
		System.out.println(dt);
		
		Date dt2 = ConvertDateFormats.convertStringtoDate("14/07/2009 11:00:30",strDateTimeFormat);
		System.out.println(dt2);
		
		String result4 = ConvertDateFormats.covertDateFormat("2009-07-14",fromformat,toFormat);
		System.out.println(result4);
		
		Date dt3 = ConvertDateFormats.convertStringtoDate(result4,toFormat);
		System.out.println(dt3);
		
		String result5 = ConvertDateFormats.covertDateFormat("2009-07-14 17:00:00","yyyy-MM-dd HH:mm:ss",strDateTimeFormat);
		System.out.println(result5);
		
		Date dt4 = ConvertDateFormats.convertStringtoDate(result5,strDateTimeFormat);
		System.out.println(dt4);
		
	}

}
