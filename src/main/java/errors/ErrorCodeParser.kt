/*
 * Example: " 404 " gives 404, while null, "abc" and "99999999999" (beyond Int) each give 0.
 */
package errors

/**
 * Reads the status code that an error message carries as its text; a message that is no number
 * gives 0.
 */
object ErrorCodeParser {

    fun parseCode(message: String?): Int = message?.trim()?.toIntOrNull() ?: 0
}
