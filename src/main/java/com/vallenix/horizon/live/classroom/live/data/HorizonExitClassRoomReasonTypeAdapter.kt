/*
 * Serializes HorizonExitClassRoomReasonType as the integer in its value property and parses it
 * back the same way, for HorizonMessageCodec's shared Gson.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonExitClassRoomReasonTypeAdapter : TypeAdapter<HorizonExitClassRoomReasonType>() {
    override fun write(out: JsonWriter, value: HorizonExitClassRoomReasonType) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonExitClassRoomReasonType {
        val value = `in`.nextInt()
        // An unlisted reason code, say 99, turns into UNKNOWN_EXIT_REASON and is written back out
        // as that entry's own value, not 99.
        return HorizonExitClassRoomReasonType.entries.firstOrNull { it.value == value }
            ?: HorizonExitClassRoomReasonType.UNKNOWN_EXIT_REASON
    }
}
