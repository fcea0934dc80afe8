/*
 * Wraps one shared Gson instance in static helpers that parse a JSON string into a class, a
 * reflected Type, a TypeToken's type or a Map with given key and value classes.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {
  val gson = Gson()
  @JvmStatic
  fun fromJson(jsonStr: String, clazz: Class<*>): Any? {
    return gson.fromJson(jsonStr, clazz)
  }

  @JvmStatic
  fun fromJsonType(jsonStr: String, type: Type): Any? {
    return gson.fromJson(jsonStr, type)
  }

  @JvmStatic
  fun <T> parse(jsonStr: String?, clazz: Class<T>): T? {
    return gson.fromJson(jsonStr, clazz)
  }

  @JvmStatic
  fun <T> fromJson(jsonStr: String, typeToken: TypeToken<T>): T {
    return gson.fromJson(jsonStr, typeToken.type)
  }

  @JvmStatic
  fun <K, V> jsonToMap(jsonStr: String, keyClass: Class<K>, valueClass: Class<V>): Map<K, V>? {
    // getParameterized builds the Map<K, V> type, so Gson converts keys and values to the given
    // classes rather than its own defaults.
    return gson.fromJson(jsonStr, TypeToken.getParameterized(Map::class.java, keyClass, valueClass).type)
  }
}
