package edu.teltetia.isd.scheduling.util;

import edu.teltetia.isd.scheduling.webservice.WebServiceConst;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Converts xsd:dateTime text, e.g. 2009-07-01T09:00:00, to the Java date time format
 * yyyy-MM-dd HH:mm:ss.
 */
public class DateToXsdDatetimeFormatter
{
	private static final String JAVA_DATETIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * @throws ParseException if the input does not match yyyy-MM-dd'T'HH:mm:ss
	 */
	public String convertToJavaDateFormat(String xsdDateTime) throws ParseException
	{
		SimpleDateFormat xsdFormat = new SimpleDateFormat(WebServiceConst.XML_DEFAULT_DATETIME_FORMAT_PATTERN);
		return new SimpleDateFormat(JAVA_DATETIME_FORMAT_PATTERN).format(xsdFormat.parse(xsdDateTime));
	}
}
