/*
 * One sample point of a stroke: its position, time, pressure and pen width, with pressure and pen
 * width defaulting to 0. to_dict exposes these values under keys that match the field names.
 */
package com.vallenix.horizon.live.classroom.handwrite

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class RoomPoint(
    val x: Double,
    val y: Double,
    val timestamp: Long,
    val pressure: Int = 0,
    val penWidth: Double = 0.0,
) : BaseData() {

    override fun toString(): String {
        return "Point(x=$x, y=$y, timestamp=$timestamp, pressure=$pressure, penWidth=$penWidth)"
    }

    fun to_dict(): Map<String, Any> {
        val dct = mapOf(
            "x" to x,
            "y" to y,
            "timestamp" to timestamp,
            "pressure" to pressure,
            "penWidth" to penWidth,
        )

        return dct
    }
}
