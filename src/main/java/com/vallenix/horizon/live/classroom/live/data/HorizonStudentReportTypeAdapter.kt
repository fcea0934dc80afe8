/*
 * Maps HorizonStudentReportType to its numeric value in JSON and back, in place of Gson's
 * enum-name form; registered in HorizonMessageCodec.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class HorizonStudentReportTypeAdapter : TypeAdapter<HorizonStudentReportType>() {
    override fun write(out: JsonWriter, value: HorizonStudentReportType) {
        out.value(value.value)
    }

    override fun read(`in`: JsonReader): HorizonStudentReportType {
        val value = `in`.nextInt()
        // Any number no entry carries, say 99, resolves to UNKNOWN_REPORT, and a later write
        // outputs UNKNOWN_REPORT's value instead of 99.
        return HorizonStudentReportType.entries.firstOrNull { it.value == value }
            ?: HorizonStudentReportType.UNKNOWN_REPORT
    }
}
