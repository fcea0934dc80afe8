/*
 * Flattens the top-level entries of a Gson object into a string map.
 */
package app.util3

import com.google.gson.JsonObject

fun JsonObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    // If iteration throws, the entries gathered so far are still returned.
    try {
        entrySet().forEach { (key, value) ->
            map[key] = when {
                // Null becomes an empty string and string primitives come out unquoted; numbers,
                // booleans, arrays and nested objects come out as JSON text.
                value.isJsonNull -> ""
                value.isJsonPrimitive && value.asJsonPrimitive.isString -> value.asString
                else -> value.toString()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return map
}
