/*
 * Builds an error reference code from the current clock time.
 */
package edu.teltetia.isd.util;

public class MiscUtils {
    public static String getErrorReferenceCode() {
        // Calls within the same millisecond yield identical codes.
        return "ERR" + System.currentTimeMillis();
    }
}
