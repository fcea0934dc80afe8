/*
 * Encodes HorizonUpwardForwardMessageType as the plain integer in its value property and decodes
 * it back, so HorizonMessageCodec's Gson handles it numerically.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonUpwardForwardMessageTypeAdapter : TypeAdapter<HorizonUpwardForwardMessageType>() {
    override fun write(out: JsonWriter, value: HorizonUpwardForwardMessageType) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonUpwardForwardMessageType {
        val value = `in`.nextInt()
        // An unrecognised number yields UNKNOWN rather than an exception, and serializing that
        // result emits UNKNOWN's value, not the number that arrived.
        return HorizonUpwardForwardMessageType.entries.firstOrNull { it.value == value }
            ?: HorizonUpwardForwardMessageType.UNKNOWN
    }
}
