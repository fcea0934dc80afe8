package app.format;

public abstract class NumberFormatter {

    /**
     * Uses text when it is non-empty; otherwise truncates number toward zero, e.g. 3.9 gives "3" and
     * -3.9 gives "-3".
     */
    public static final String formatOrDefault(double number, String text) {
        if (text == null || text.length() <= 0) {
            return String.valueOf(((int) number));
        }
        return text;
    }
}
