/*
 * Rebuilds a Context from JSON for Gson. Each member of a JSON object becomes one map entry, with
 * its value deserialized as a generic Any. Input that is null or not an object gives an empty
 * Context instead of an error.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class ContextDeserializer : JsonDeserializer<Context> {

    @Suppress("ReturnCount")
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Context {
        // A missing element or missing Gson context is not treated as an error; both give an empty
        // property map.
        if (json == null) return Context(emptyMap())
        if (context == null) return Context(emptyMap())

        if (!json.isJsonObject) return Context(emptyMap())

        val jsonObject = json.asJsonObject
        val attributes =
            jsonObject.entrySet().mapNotNull { (key, element) ->
                key?.let {
                    it to (context.deserialize<Any>(element, Any::class.java))
                }
            }.toMap(mutableMapOf())
        return Context(attributes)
    }
}
