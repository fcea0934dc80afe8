/*
 * Null counts as empty and blank everywhere. The Empty checks test length only, while isValid and
 * the Blank checks trim first, so "  " is not empty but is blank and not valid.
 */
package lb;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and splits of keys and short texts.
 */
public final class KeyValidator {

    private KeyValidator() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * A key is valid when it holds something other than blanks.
     */
    public static boolean isValid(String key) {
        return key != null && !key.trim().isEmpty();
    }

    /**
     * Splits on the separator and drops empty parts; null for null text.
     */
    public static String[] split(String s, String separator) {
        if (s == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        // Example: split(",a,,b,", ",") gives ["a","b"]. Each empty stretch between separators is
        // skipped, and start moves past the whole separator, so longer separators work the same
        // way.
        int start = 0;
        int index;
        while ((index = s.indexOf(separator, start)) >= 0) {
            if (index > start) {
                parts.add(s.substring(start, index));
            }
            start = index + separator.length();
        }
        // Keeps the text after the last separator, if there is any.
        if (start < s.length()) {
            parts.add(s.substring(start));
        }
        return parts.toArray(new String[0]);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * Base64 text: only the Base64 alphabet, at most two '=' at the end, whole groups of four.
     */
    public static boolean isBase64(String s) {
        if (isBlank(s)) {
            return false;
        }
        // Whitespace is removed before checking, so "abcd\nef==" is checked as "abcdef==": eight
        // characters ending in two '=', which is valid.
        String text = s.replaceAll("\\s", "");
        return text.length() % 4 == 0 && text.matches("[A-Za-z0-9+/]*={0,2}");
    }
}
