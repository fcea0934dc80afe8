package app.text.spacing;

/** Formatter to format a string. */
public class SpacingFormatter {
    /**
     * Not final. A change here affects only formatters and watchers created afterwards.
     */
    public static char DEFAULT_SEPARATOR = ' ';
    public final StringBuilder buffer;
    public char separator;
    /**
     * 间隔符位置 组
     */
    public int[] groupPositions;

    public SpacingFormatter() {
        buffer = new StringBuilder();
        this.separator = DEFAULT_SEPARATOR;
        // Positions are indexes in the output, counting earlier separators. For example,
        // "13812345678" becomes "138 1234 5678".
        groupPositions = new int[]{3, 8};
    }



    /**
     * Inserts separators into the provided string.
     *
     * @param string The input string.
     * @return The formatted string with separators inserted.
     */
    public final String insertSeparators(String string) {
        final StringBuilder result = new StringBuilder();
        if (!string.isEmpty()) {
            for (int i = 0; i < string.length(); i++) {
                final boolean isSeparator = string.charAt(i) == separator;
                final boolean isPosition = isSeparatorPosition(i);
                // Separators in the input are dropped unless they sit at a group index. The
                // insertion below then adds them back where the output needs them.
                if (isPosition || !isSeparator) {
                    result.append(string.charAt(i));
                    final boolean isSeparatorPosition = isSeparatorPosition(result.length() - 1);
                    final boolean notLastCharIsSeparator =
                            result.charAt(result.length() - 1) != separator;
                    if (isSeparatorPosition && notLastCharIsSeparator) {
                        result.insert(result.length() - 1, separator);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Clears the internal string buffer in the formatter.
     */
    public void clear() {
        buffer.setLength(0); // Clear the buffer
    }

    /**
     * Appends a character to the buffer and returns the buffer with separators inserted.
     *
     * @param character character to be appended
     */
    public String formatChar(char character) {
        buffer.append(character);
        final String bufferString = buffer.toString();
        final String bufferWithSeparators = insertSeparators(bufferString);
        // Falls back to the raw buffer when every character was a dropped separator. For example,
        // a buffer of " " returns " ".
        if (bufferWithSeparators.length() > 0) {
            return bufferWithSeparators;
        }
        return bufferString;
    }

    //判断位置是否是间隔符位置
    public final boolean isSeparatorPosition(int pos) {
        for (int is=0;is < groupPositions.length; is++) {
            if (groupPositions[is] == pos) {
                return true;
            }
        }
        return false;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    /**
     * The array is stored as given, so later edits by the caller change the formatting.
     */
    public void setGroupPositions(int[] groupPositions) {
        this.groupPositions = groupPositions;
    }
}
