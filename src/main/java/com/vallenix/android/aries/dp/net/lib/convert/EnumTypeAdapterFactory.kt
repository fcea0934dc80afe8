/*
 * Builds Moshi adapters for enum types that map a JSON number or string to a constant by its wire
 * value. When no value matches, they fall back to a constant marked EnumDefault. create maps each
 * constant's value (from IntEnumData, StringEnumData or else toString) to the constant and
 * remembers the default, and EnumAdapter looks keys up in that map when reading and writes the
 * same value when writing. The adapter is wrapped with nullSafe, so JSON null reads as null.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData
import com.vallenix.android.aries.dp.net.lib.data.StringEnumData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * 对于 Enum 的解析，默认使用 name 的匹配。可能出现后端加了 enum type，而 app 未更新而解析失败。
 * 例如 roleType: 1——学生；2——老师；3——代课老师，
 *
 * 使用 EnumTypeAdapterFactory 来解决这个问题，这个 Factory 可以使没有值时，使用一个缺省值，不让解析出错。
 */
class EnumTypeAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // If any annotation is a JsonQualifier, this returns null so that Moshi looks for another
        // adapter for the qualified type.
        for (annotation in annotations) {
            val kClass = annotation.annotationClass
            val javaClass = kClass.java
            if (javaClass.isAnnotationPresent(JsonQualifier::class.java)) {
                return null
            }
        }
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val enumConstants = rawType.enumConstants as Array<Enum<*>>? ?: return null

        val valueToConstants = mutableMapOf<String, Enum<*>>()
        var enumDefault: Enum<*>? = null
        enumConstants.forEach { e ->
            val field = rawType.getField(e.name)
            if (field.getAnnotation(EnumDefault::class.java) != null) {
                // Only the first constant carrying EnumDefault, in declaration order, becomes the
                // default.
                if (enumDefault == null) {
                    enumDefault = e
                }
            }

            // Keys are strings: an IntEnumData value 2 becomes "2", which matches both JSON 2 and
            // "2" because the reader returns numbers as text.
            val v = when (e) {
                is IntEnumData -> e.value
                is StringEnumData -> e.value
                else -> e.toString()
            }.toString()
            // When values repeat, the first declared constant keeps the key.
            valueToConstants.putIfAbsent(v, e)
        }
        // The simple class name is used only in the error message.
        val toKotlinClass = rawType.simpleName
        return EnumAdapter(valueToConstants, enumDefault, toKotlinClass).nullSafe()
    }


    class EnumAdapter(
        private val valueToConstant: Map<String, Enum<*>>,
        private val enumDefault: Enum<*>?,
        private val enumName: String
    ) : JsonAdapter<Enum<*>>() {
        override fun fromJson(reader: JsonReader): Enum<*>? {
            // Any other token, such as an object or boolean, throws; null is handled by nullSafe
            // before this point.
            val key = when (reader.peek()) {
                JsonReader.Token.NUMBER, JsonReader.Token.STRING -> {
                    reader.nextString()
                }

                else -> throw JsonDataException("Expected number or string for enum $enumName at ${reader.path}")
            }
            val result = valueToConstant[key]
            // A key such as 4 with no matching constant yields enumDefault, or null when no
            // constant is marked.
            return result ?: enumDefault
        }

        /**
         * This writes the same value create used as the key, so a constant reads back as itself
         * unless another constant shared its value.
         */
        override fun toJson(writer: JsonWriter, value: Enum<*>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            when (value) {
                is IntEnumData -> writer.value(value.value)
                is StringEnumData -> writer.value(value.value)
                else -> writer.value(value.toString())
            }
        }
    }
}
