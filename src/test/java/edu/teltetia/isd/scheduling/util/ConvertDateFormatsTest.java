/*
 * Checks the static converters in ConvertDateFormats, including how each one handles input that
 * does not match its pattern.
 */
package edu.teltetia.isd.scheduling.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class ConvertDateFormatsTest {

	@Test
	void xsdDateTimeToJavaDateTime() {
		assertEquals("2009-07-01 09:00:00", ConvertDateFormats.convertXSDToJavaDateTime("2009-07-01T09:00:00"));
		// Text that does not fit the xsd pattern is expected to give an empty string rather than
		// an exception.
		assertEquals("", ConvertDateFormats.convertXSDToJavaDateTime("01/07/2009 09:00"));
	}

	@Test
	void convertsBetweenFormatsAndKeepsUnparseableInput() {
		assertEquals("01/07/2009", ConvertDateFormats.covertDateFormat("2009-07-01", "yyyy-MM-dd", "dd/MM/yyyy"));
		// Unparseable input is expected back unchanged.
		assertEquals("July 2009", ConvertDateFormats.covertDateFormat("July 2009", "yyyy-MM-dd", "dd/MM/yyyy"));
		// The month index 6 means July, because Calendar months count from zero.
		assertEquals(new GregorianCalendar(2009, 6, 14, 11, 0, 30).getTime(),
				ConvertDateFormats.convertStringtoDate("14/07/2009 11:00:30", "dd/MM/yyyy HH:mm:ss"));
	}
}
