/*
 * Reads and writes HorizonClientConnectType as a bare JSON integer taken from its value property,
 * not Gson's default enum name; HorizonMessageCodec registers it.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonClientConnectType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonClientConnectTypeAdapter : TypeAdapter<HorizonClientConnectType>() {
    override fun write(out: JsonWriter, value: HorizonClientConnectType) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonClientConnectType {
        val value = `in`.nextInt()
        // An unmatched number, say 99, becomes UNKONWN, so a later write emits UNKONWN's value
        // rather than 99.
        return HorizonClientConnectType.entries.firstOrNull { it.value == value }
            ?: HorizonClientConnectType.UNKONWN
    }
}
