/*
 * Checks the static date helpers in SchedulingBusinessUtils: XML calendars, parsing and
 * formatting, SQL dates and age in whole years.
 */
package edu.teltetia.isd.scheduling.util;

import static edu.teltetia.isd.scheduling.util.SchedulingBusinessUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class SchedulingBusinessUtilsTest {

	@Test
	void xmlGregorianCalendars() {
		assertEquals("2009", getXMLGregorianCalendarYear(2009).toString());
		// 1982-08-08 is parsed into an XMLGregorianCalendar and formatted back with ddMMyyyy,
		// giving 08081982. Slash-separated text is expected to give null.
		assertEquals("08081982", getDateAsString(getXMLGregorianCalendar("1982-08-08").toGregorianCalendar().getTime(), "ddMMyyyy"));
		assertNull(getXMLGregorianCalendar("08/08/1982"));
	}

	@Test
	void parsesAndFormatsDatesAndCalendars() {
		Calendar calendar = getCalendar("14/07/2009 17:00:00");
		assertEquals("14/07/2009 17:00:00", getCalendarAsString(calendar));
		assertEquals("2009-07-14", convertUtilDatetoSQLDate(calendar.getTime()).toString());
		assertEquals("28 Aug 2011", getDateAsString(getDate("28/08/2011", "dd/MM/yyyy"), "dd MMM yyyy"));
		assertEquals("01/08/2009", getDateAsString(getDate("2009-08-01")));
		// The one-argument form reads dd/MM/yyyy HH:mm:ss, so an ISO date gives null. The same
		// text also fails against dd/MM/yyyy because the separators differ.
		assertNull(getCalendar("2009-07-14"));
		assertNull(getCalendar("2009-07-14", "dd/MM/yyyy"));
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), getFormattedDate("yyyy"));
	}

	@Test
	void ageInWholeYears() {
		// A birth date exactly 41 years back gives 41. One day later, the birthday has not yet
		// come this year, so the age is 40. Moving it 42 years ahead puts it about a year in the
		// future, which is expected to throw.
		Calendar birth = Calendar.getInstance();
		birth.add(Calendar.YEAR, -41);
		assertEquals(41, getAge(birth.getTime()));
		birth.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(40, getAge(birth.getTime()));
		birth.add(Calendar.YEAR, 42);
		assertThrows(IllegalArgumentException.class, () -> getAge(birth.getTime()));
	}
}
