/*
 * Bridges Gson to a Moshi enum adapter. For enum types, create asks the Moshi factory for an
 * adapter and wraps it as a Gson TypeAdapter. Writing renders the value with Moshi and splices
 * that text raw into Gson's output. Reading parses the next element into a tree, prints it back to
 * text and hands that to Moshi.
 */
package com.vallenix.horizon.service_impl.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.vallenix.android.aries.dp.net.lib.convert.EnumTypeAdapterFactory

/**
 * Lets Gson read and write enums as [EnumTypeAdapterFactory] (a Moshi factory) does: by their
 * IntEnumData / StringEnumData value, with the EnumDefault constant for values the app doesn't know.
 */
class EnumGsonAdapterFactory(
    private val factory: JsonAdapter.Factory = EnumTypeAdapterFactory()
) : TypeAdapterFactory {

    /**
     * A plain Moshi instance, used only as the argument the factory needs.
     */
    private val moshi = Moshi.Builder().build()

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson fall back to its other factories.
        if (!type.rawType.isEnum) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = factory.create(type.type, emptySet(), moshi) as JsonAdapter<Any?>? ?: return null
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                out.jsonValue(adapter.toJson(value))
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? =
                adapter.fromJson(JsonParser.parseReader(reader).toString()) as T?
        }
    }
}
