/*
 * Gives HorizonDownwardMessageType a numeric JSON form through its value property, replacing
 * Gson's name-based enum output; HorizonMessageCodec's Gson uses it.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonDownwardMessageTypeAdapter : TypeAdapter<HorizonDownwardMessageType>() {
    override fun write(out: JsonWriter, value: HorizonDownwardMessageType) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonDownwardMessageType {
        val value = `in`.nextInt()
        // A number no entry carries falls back to UNKNOWN instead of failing, so that original
        // number is lost if the object is written again.
        return HorizonDownwardMessageType.entries.firstOrNull { it.value == value }
            ?: HorizonDownwardMessageType.UNKNOWN
    }
}
