/*
 * Flattens a JSONObject's top-level entries into strings; nested objects and arrays become their
 * JSON text.
 */
package json

import org.json.JSONObject

fun JSONObject.toMap(): Map<String, String> {
  val map = mutableMapOf<String, String>()
  for (key in this.keys().asSequence()) {
    val v = get(key)
    map[key] = v.toString()
  }
  return map
}
