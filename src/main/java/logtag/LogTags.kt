/*
 * build("classroom", "enter") gives "/classroom/enter", and no parts give "/".
 */
package logtag

/**
 * Log paths of the form "/module/event".
 */
object LogTags {
    @JvmStatic
    fun build(vararg parts: String): String = parts.joinToString(separator = "/", prefix = "/")
}
