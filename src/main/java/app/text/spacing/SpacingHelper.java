/*
 * Static-only helpers. createFormatter returns a new formatter on each call, and isCountedChar
 * uses Unicode letter and digit tests, so non-Latin letters count too.
 */
package app.text.spacing;

/**
 * Shared pieces of the spacing watcher: its formatter, and which typed characters count (letters
 * and digits; separators and other marks are skipped).
 */
public final class SpacingHelper {

    private SpacingHelper() {
    }

    public static SpacingFormatter createFormatter() {
        return new SpacingFormatter();
    }

    public static boolean isCountedChar(char c) {
        return Character.isLetterOrDigit(c);
    }
}
