/*
 * Accepts 3, 3.7 (truncated to 3) or "3". Text that is not an integer, including "3.7", throws
 * NumberFormatException.
 */
package convert

/**
 * Reads a pen type code from a decoded map value: a number, or its text.
 */
object PenTypes {
    fun parse(value: Any): Int = (value as? Number)?.toInt() ?: value.toString().toInt()
}
