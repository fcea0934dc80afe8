/*
 * Writes HorizonServerExitSeason as the integer held in its value property and reads it back from
 * one, for use by HorizonMessageCodec.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonServerExitSeason
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonServerExitSeasonTypeAdapter : TypeAdapter<HorizonServerExitSeason>() {
    override fun write(out: JsonWriter, value: HorizonServerExitSeason) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonServerExitSeason {
        val value = `in`.nextInt()
        // A code with no matching entry becomes SERVER_EXIT_UNKNOWN, so writing it out again
        // yields that entry's value, not the received code.
        return HorizonServerExitSeason.entries.firstOrNull { it.value == value }
            ?: HorizonServerExitSeason.SERVER_EXIT_UNKNOWN
    }
}
