package edu.teltetia.isd.util;

import java.lang.reflect.Field;

public class ThrowableUtils {
    /**
     * This method creates a complete stack trace of a <code>Throwable</code> object. It recursively retrieves stack trace of the "caused by"
     * sections. Users of this method can specify arguments to control the resulting <code>StringBuilder</code> format.
     *
     * @param inThrowable The <code>Throwable</code> object to create string builder object for.
     * @param throwableHeaderBegin Beginning of the header of throwable line.
     * @param throwableHeaderEnd  Ending of the header of throwable line.
     * @param lineSeparator String that specifies a new line.
     * @param stackLineBegin A string that will placed at the beginning of "at" line (Cause by lines are not included).
     * @param causeCutBegin A string that will be placed at the beginning of "... 52 more" block.
     * @return  <code>StringBuilder</code> containing the <code>Throwable</code> stack trace.
     */
    public static final StringBuilder createThrowableCompleteStackTrace(Throwable inThrowable, String throwableHeaderBegin,
                                                                        String throwableHeaderEnd, String lineSeparator, String stackLineBegin,
                                                                        String causeCutBegin)
    {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTraceElemArray = inThrowable.getStackTrace();
        // The header uses Throwable.toString(), which gives the class name and, if present, the
        // message.
        String header  = throwableHeaderBegin + inThrowable+ throwableHeaderEnd;
        sb.append(header + lineSeparator);
        for (int i=0; i<stackTraceElemArray.length; i++) {
            StackTraceElement stackTraceElem = stackTraceElemArray[i];
            sb.append(stackLineBegin + "at " + stackTraceElem.toString() + lineSeparator);
        }

        // The cause chain is printed in the same layout as the JDK's printStackTrace. Suppressed
        // exceptions are not included.
        Throwable cause = inThrowable.getCause();

        if(cause != null) {
            appendThrowableCauseStackTrace(sb,stackTraceElemArray, cause, throwableHeaderBegin, throwableHeaderEnd, lineSeparator, stackLineBegin,
                    causeCutBegin);
        }
        return sb;
    }

    /**
     * This utility method appends a <code>StringBuilder</code> with the stack trace information of the "caused by" sections from the corresponding
     * <code>Throwable</code> object. It uses the line separator and format parameters to render the text in the <code>StringBuilder</code> object.
     *
     * @param sbToAppend <code>StringBuilder</code> to use for appending.
     * @param causedTrace Stacktrace of the enclosing <code>Throwable</code> object that was caused by <code>causeThrowable</code>.
     * @param causeThrowable Current "caused by" <code>Throwable</code> object.
     * @param throwableHeaderBegin Beginning of the header of throwable line.
     * @param throwableHeaderEnd Ending of the header of throwable line.
     * @param lineSeparator String that specifies a new line.
     * @param stackLineBegin A string that will placed at the beginning of "at" line (Cause by lines are not included).
     * @param causeCutBegin A string that will be placed at the beginning of "... 52 more" block.
     */
    public static final void appendThrowableCauseStackTrace(StringBuilder sbToAppend, StackTraceElement[] causedTrace, Throwable causeThrowable,
                                                       String throwableHeaderBegin, String throwableHeaderEnd, String lineSeparator,
                                                       String stackLineBegin, String causeCutBegin)
    {

        StackTraceElement[] causeTrace = causeThrowable.getStackTrace();
        // Walks both traces from their outermost frames while they match. Afterwards, frames 0..m
        // of the cause are the ones not shared with the enclosing trace.
        int m = causeTrace.length -1, n = causedTrace.length -1;

        while(m >=0 && n>=0 && causeTrace[m].equals(causedTrace[n])) {
            m--;
            n--;
        }
        // Suppose the cause has 10 frames, the enclosing trace has 8, and the last 3 of each are
        // equal. Then m ends at 6, frames 0 to 6 are printed, and "... 3 more" follows.
        int framesInCommon = causeTrace.length -1 -m;

        String header = throwableHeaderBegin + "Caused by: " + causeThrowable + throwableHeaderEnd;
        sbToAppend.append(header + lineSeparator);

        for (int i=0; i<=m; i++) {
            sbToAppend.append(stackLineBegin + "at " + causeTrace[i] + lineSeparator);
        }
        // When no frames are shared, the "more" line is left out entirely.
        if (framesInCommon != 0) {
            sbToAppend.append(causeCutBegin+ framesInCommon + " more" + lineSeparator );
        }

        Throwable causeCauseThrowable = causeThrowable.getCause();
        if (causeCauseThrowable != null) {
            // The cause's own trace becomes the enclosing trace for the next level. Recursion goes
            // one level deeper for each link in the cause chain.
            appendThrowableCauseStackTrace(sbToAppend, causeTrace, causeCauseThrowable, throwableHeaderBegin, throwableHeaderEnd, lineSeparator,
                    stackLineBegin, causeCutBegin);

        }


    }

    /**
     * This method creates a complete stack trace of a throwable object with pre-configured parameters. Use it to create log entries. The
     * returned text uses "\n" as line separator.
     *
     * @param throwable The Throwable object to create string for.
     * @return <code>StringBuilder</code> object containing complete stack trace of the specified throwable object that is formatted specially
     * to be used in log entries.
     */
    public static final StringBuilder createThrowableCompleteStackTraceForLog(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("***********************************************\n");
        sb.append("******** START LOGGING THROWABLE OBJECT *******\n");
        sb.append("***********************************************\n");

        // The log format indents frames with a tab and puts "\t... " before the shared-frame
        // count.
        sb.append(createThrowableCompleteStackTrace(throwable, "", "", "\n", "\t", "\t... "));

        sb.append("***********************************************\n");
        sb.append("********  END LOGGING THROWABLE OBJECT *******\n");
        sb.append("***********************************************\n");

        return sb;

    }


    /**
     * Changes the message of a given Throwable by prepending text to its detailMessage field.
     * @param throwable Throwable to change message of.
     * @param msgToAdd Text to put in front of the current message.
     * @throws Exception if the field cannot be found or accessed.
     */
    public static final void changeThrowableMessage(Throwable throwable,String msgToAdd) throws Exception {
        // The private field is updated directly via reflection.
        Field detailedMessageField = Throwable.class.getDeclaredField("detailMessage");
        // Where module encapsulation is enforced, java.lang must be opened to this code, or
        // setAccessible throws.
        detailedMessageField.setAccessible(true);
        String detailedMessageValue = (String)detailedMessageField.get(throwable);
        // A null message becomes msgToAdd followed by "null". Subclasses that override getMessage
        // are not affected by this change.
        detailedMessageField.set(throwable, msgToAdd + detailedMessageValue);
    }

}
