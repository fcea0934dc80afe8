package app.format;

public abstract class NumberFormatter {

    /**
     * Uses obj when it is non-empty; otherwise truncates d toward zero, e.g. 3.9 gives "3" and
     * -3.9 gives "-3".
     */
    public static final String formatOrDefault(double d, String obj) {
        if (obj == null || obj.length() <= 0) {
            return String.valueOf(((int) d));
        }
        return obj;
    }
}
