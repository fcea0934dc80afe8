/*
 * Writes a Context to JSON for Gson by walking its property map recursively. Nested maps become
 * nested JSON objects and other values go through the Gson context. An entry that cannot be
 * written is dropped rather than failing the whole object.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class ContextSerializer : JsonSerializer<Context> {

    override fun serialize(
        src: Context?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val contextObj = JsonObject()
        if (src == null || context == null) return contextObj
        serializeMap(src.additionalProperties, contextObj, context, 0)
        return contextObj
    }

    @Suppress("NestedBlockDepth")
    private fun serializeMap(
        map: Map<*, *>,
        jsonObject: JsonObject,
        context: JsonSerializationContext,
        currentDepth: Int
    ) {
        // The top map is depth 0, so a map at depth 6 is still added under its key but written as
        // an empty object.
        if (currentDepth > MAX_DEPTH) return // prevent infinite recursive serialization

        for ((mapKey, mapValue) in map) {
            // Non-string keys and null values are skipped, so nulls never appear as JSON nulls.
            if (mapKey !is String || mapValue == null) {
                continue
            }

            if (mapValue is Map<*, *>) {
                val mapJsonObj = JsonObject()
                serializeMap(mapValue, mapJsonObj, context, currentDepth + 1)
                jsonObject.add(mapKey, mapJsonObj)
            } else {
                try {
                    // A failure here omits only this key; the remaining entries are still written.
                    jsonObject.add(mapKey, context.serialize(mapValue))
                } catch (e: Exception) {
                    // ignore if we can not serialize the object
                }
            }
        }
    }

    companion object {
        private const val MAX_DEPTH = 5
    }
}
