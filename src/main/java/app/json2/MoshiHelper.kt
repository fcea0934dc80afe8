/*
 * Converts between JSON text and lists of a given element class with Moshi and its Kotlin
 * reflection adapters, keeping one instance for decoding and one for encoding; both calls build a
 * List type over the wrapped element class, and any thrown error is logged and turned into null.
 */
package app.json2

import app.log2.AppLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiHelper {
    private val decodeBuilder =  Moshi.Builder()
    private val encodeBuilder =  Moshi.Builder()
    private var decodeMoshi: Moshi = decodeBuilder.addLast(KotlinJsonAdapterFactory()).build()
    private var encodeMoshi: Moshi = encodeBuilder.addLast(KotlinJsonAdapterFactory()).build()

    fun fromJsonList(json: String?, clazz: Class<*>): List<*>? {
        try {
            val listClazz = Types.newParameterizedType(List::class.java, clazz.toWrapperClass())
            // A null result can mean JSON null or a logged failure, so callers cannot tell them
            // apart.
            return decodeMoshi.adapter<List<*>>(listClazz).nullSafe().fromJson(json)
        } catch (th: Throwable) {
            AppLog.errorThrowable(MoshiHelper::class.java, th)
            return null
        }
    }

    fun toJsonList(list: List<*>?, clazz: Class<*>): String? {
        try {
            val listClazz = Types.newParameterizedType(List::class.java, clazz.toWrapperClass())
            // With nullSafe, a null list encodes as the text null instead of failing.
            return encodeMoshi.adapter<List<*>?>(listClazz).nullSafe().toJson(list)
        } catch (th: Throwable) {
            AppLog.errorThrowable(MoshiHelper::class.java, th)
            return null
        }
    }
}
