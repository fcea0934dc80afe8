package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
  /**
   * One shared instance; Gson instances are thread-safe.
   */
  val gson = Gson()
  @JvmStatic
  fun fromJson(jsonStr: String, clazz: Class<*>): Any? {
    return gson.fromJson(jsonStr, clazz)
  }

  @JvmStatic
  fun fromJsonType(jsonStr: String, type: Type): Any? {
    // Takes a Type so generic type arguments survive.
    return gson.fromJson(jsonStr, type)
  }
}
