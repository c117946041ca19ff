package edu.teltetia.isd.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    public static String rTrim(String in) {
        int len = in.length();

        // Scans back from the last character. Empty or all-whitespace input returns "".
        while (len > 0) {
            len--;
            if (Character.isWhitespace(in.charAt(len))) continue;
            return in.substring(0, len + 1);
        }
        return "";
    }

    public static String lTrim(String source) {
        return source.replaceAll("^\\s+", "");
    }

    public static String iTrim(String source) {
        // Runs of two or more whitespace characters between word characters become one space, e.g.
        // "a   b" becomes "a b". Runs next to punctuation or at either end stay as they are.
        return source.replaceAll("\\b\\s{2,}\\b", " ");
    }

    public static String trim(String source) {
        return iTrim(lTrim(rTrim(source)));
    }

    public static String lrRrim(String source) {
        return lTrim(rTrim(source));
    }

    public static String encodeURL(String URL) throws UnsupportedEncodingException {
        // Each character is encoded on its own, a surrogate pair as one. A limit of -1 keeps
        // trailing empty strings, which encode to nothing.
        String[] characters = URL.split("(?<=.)", -1); // split all the characters
        String encodedString = "";
        for(String s : characters)
        {
            String encodedChar = URLEncoder.encode(s, "UTF-8");
            encodedString += encodedChar;

        }
        return encodedString;
    }



}
