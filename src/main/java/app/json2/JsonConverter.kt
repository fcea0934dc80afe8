/*
 * Wraps one Moshi instance with Kotlin reflection support for converting objects, lists and maps
 * to and from JSON. List parsing is handed on to MoshiHelper.
 */
package app.json2

import app.log2.AppLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Moshi conversion of one object, list or map. Like MoshiHelper, any failure is logged and returns
 * null, the same result as JSON null.
 */
object JsonConverter {
    /**
     * addLast puts the reflection adapter after the built-in and registered adapters, so it serves
     * only the types nothing else handles.
     */
    private val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    fun <T> toJson(value: T?, clazz: Class<T>): String? {
        return try {
            // nullSafe makes a null value serialise as JSON null instead of failing.
            moshi.adapter(clazz).nullSafe().toJson(value)
        } catch (th: Throwable) {
            AppLog.errorThrowable(JsonConverter::class.java, th)
            null
        }
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            moshi.adapter(clazz).nullSafe().fromJson(json)
        } catch (th: Throwable) {
            AppLog.errorThrowable(JsonConverter::class.java, th)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? {
        return MoshiHelper.fromJsonList(json, clazz) as List<T>?
    }

    fun <K, V> toMap(json: String?, keyClass: Class<K>, valueClass: Class<V>): Map<K, V>? {
        if (json == null) return null
        return try {
            // K and V are erased at runtime, so the parameterised Map type is built explicitly to
            // let Moshi pick adapters for the key and value classes.
            val type = Types.newParameterizedType(Map::class.java, keyClass.toWrapperClass(), valueClass.toWrapperClass())
            moshi.adapter<Map<K, V>>(type).nullSafe().fromJson(json)
        } catch (th: Throwable) {
            AppLog.errorThrowable(JsonConverter::class.java, th)
            null
        }
    }
}
