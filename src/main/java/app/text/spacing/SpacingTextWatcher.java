package app.text.spacing;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} to format text following the spacing specification.
 */
public class SpacingTextWatcher implements TextWatcher {

    /**
     * The replacing flag used to prevent recursion in the {@link #afterTextChanged(Editable)}
     * method.
     */
    public boolean replacing = false;

    public final SpacingFormatter formatter;
    public boolean skipNextChange;

    /**
     * Creates an instance of {@link SpacingTextWatcher} with default configuration.
     */
    public SpacingTextWatcher() {
        this(SpacingFormatter.DEFAULT_SEPARATOR);
    }

    /**
     * Creates an instance of {@link SpacingTextWatcher} with a custom separator character.
     *
     * @param separator The custom separator character.
     */
    public SpacingTextWatcher(char separator) {
        this.formatter = SpacingHelper.createFormatter();
        formatter.setSeparator(separator);
        formatter.clear();
    }

    /**
     * Formats the input string and returns the resulting formatted string.
     *
     * @param input The input string to be formatted.
     * @return The formatted string.
     */
    public String formatInput(CharSequence input) {
        // '#', '+' and '*' are stripped before anything else.
        final String inputString = input.toString().replaceAll("[#+*]", "");

        // Required because the formatter buffer keeps growing across formatChar calls.
        formatter.clear();

        char currentChar = '\0';
        String formattedBuffer = "";
        for (int index = 0, inputLength = inputString.length();
             index < inputLength;
             index++) {
            // Get the current character
            final char nextChar = inputString.charAt(index);

            // Only counted characters reach the formatter. Each one is sent when the next arrives,
            // and the last is sent after the loop, so every counted character is fed in order.
            if (SpacingHelper.isCountedChar(nextChar)) {
                if (currentChar != '\0') {
                    formattedBuffer = formatter.formatChar(currentChar);
                }
                currentChar = nextChar;
            }
        }
        // Format the last pending character, if any
        formattedBuffer =
                currentChar != '\0' ? formatter.formatChar(currentChar) : formattedBuffer;

        // Trim the result to remove any leading/trailing spaces and return it
        final String result = formattedBuffer.trim();
        return !TextUtils.isEmpty(result) ? result : "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // Check if a change should be skipped or if already in the process of being replaced
        if (skipNextChange) {
            // While set, every change is ignored. The flag clears only once the text becomes
            // empty.
            skipNextChange = s.length() != 0;
            return;
        }
        // Guards against the re-entrant call that s.replace triggers below.
        if (replacing) return;

        // Whether the cursor is at the end
        final int selectionEnd = Selection.getSelectionEnd(s);
        // When the cursor is at the end it simply follows the new text's end. Otherwise it is
        // mapped by counted characters.
        final boolean cursorAtEnd = selectionEnd == s.length();

        // Get the formatted text
        final String newText = formatInput(s);

        // Position for the cursor to replace in the new text
        int newCursorPosition = selectionEnd;
        if (!newText.equals(s.toString())) {
            if (!cursorAtEnd) {
                // Counts the counted characters before the cursor, then places the cursor just
                // after the same number of counted characters in the new text.
                int spacingCount = 0;
                for (int index = 0; index < s.length() && index < selectionEnd; index++) {
                    if (SpacingHelper.isCountedChar(s.charAt(index))) {
                        spacingCount++;
                    }
                }

                newCursorPosition = 0;
                for (int index = 0; index < newText.length(); index++) {
                    if (spacingCount == 0) {
                        newCursorPosition = index;
                        break;
                    }
                    if (SpacingHelper.isCountedChar(newText.charAt(index))) {
                        spacingCount--;
                    }
                }
            } else {
                // Move the cursor to the end
                newCursorPosition = newText.length();
            }
        }

        if (!cursorAtEnd) {
            // Steps back over non-counted characters such as separators, but never below position
            // 1.
            while (newCursorPosition - 1 > 0
                    && !SpacingHelper.isCountedChar(newText.charAt(newCursorPosition - 1))) {
                newCursorPosition--;
            }
        }

        // The flag must be set before replace, or the nested afterTextChanged call would reformat
        // again.
        try {
            // Replace the text in the editable
            replacing = true;
            s.replace(0, s.length(), newText, 0, newText.length());
            replacing = false;

            // Update the cursor position
            Selection.setSelection(s, newCursorPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGroupPositions(int[] groupPositions) {
        formatter.setGroupPositions(groupPositions);
    }
}
