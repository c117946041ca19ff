/*
 * Checks the error reference code, the trimming and URL-encoding helpers in StringUtils, and the
 * stack-trace and message helpers in ThrowableUtils.
 */
package edu.teltetia.isd.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class UtilsTest {

	@Test
	void errorReferenceCodeIsErrAndEpochMillis() {
		long before = System.currentTimeMillis();
		// Strips the ERR prefix and parses the rest as a long. That number must fall between two
		// clock readings taken before and after the call.
		long millis = Long.parseLong(MiscUtils.getErrorReferenceCode().substring("ERR".length()));
		assertTrue(before <= millis && millis <= System.currentTimeMillis());
	}

	@Test
	void trimsAndEncodes() throws Exception {
		// rTrim removes only trailing spaces and tabs, and all-blank input gives an empty string.
		// trim also collapses inner runs of spaces to one.
		assertEquals("  a   b", StringUtils.rTrim("  a   b \t"));
		assertEquals("", StringUtils.rTrim("   "));
		assertEquals("a   b ", StringUtils.lTrim("  a   b "));
		assertEquals("a b", StringUtils.trim("  a   b "));
		// lrRrim trims both ends but keeps the inner runs of spaces.
		assertEquals("a   b", StringUtils.lrRrim("  a   b "));
		// Form encoding over UTF-8: a space becomes a plus sign, a slash becomes %2F, and é
		// becomes its two bytes, %C3%A9.
		assertEquals("a+b%2F%C3%A9", StringUtils.encodeURL("a b/\u00e9"));
	}

	private static Exception failDeeper(Exception cause) {
		return new IllegalStateException("middle", cause);
	}

	@Test
	void stackTraceAsTheJdkPrintsIt() {
		Exception thrown = new RuntimeException("outer", failDeeper(new IllegalArgumentException("inner")));
		StringWriter jdk = new StringWriter();
		thrown.printStackTrace(new PrintWriter(jdk));
		String n = System.lineSeparator();
		// These arguments are expected to reproduce printStackTrace exactly, including the
		// elided-frame lines for each cause.
		String trace = ThrowableUtils.createThrowableCompleteStackTrace(thrown, "", "", n, "\t", "\t... ").toString();
		assertEquals(jdk.toString(), trace);
		assertTrue(trace.contains("\t... "));
		// The log form is expected to end its lines with a plain newline, whatever the platform
		// separator is.
		assertTrue(ThrowableUtils.createThrowableCompleteStackTraceForLog(thrown).toString()
				.contains("Caused by: java.lang.IllegalStateException: middle\n"));
	}

	@Test
	void messageIsPrefixed() throws Exception {
		Exception e = new Exception("boom");
		ThrowableUtils.changeThrowableMessage(e, "ERR1: ");
		assertEquals("ERR1: boom", e.getMessage());
	}
}
