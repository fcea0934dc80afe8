package com.vallenix.horizon.live.classroom.handwrite

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * One handwriting track: its pen type and its sampled points, in the order written.
 */
data class RoomTrack(
    val penType: Int,
    val pointList: List<RoomPoint>,
) : BaseData() {

    fun to_dict(): Map<String, Any> = mapOf(
        "penType" to penType,
        "pointList" to pointList.map { it.to_dict() },
    )

    companion object {
        fun create(penType: Int, pointList: List<RoomPoint>): RoomTrack = RoomTrack(penType, pointList)

        fun empty(penType: Int, pointList: MutableList<RoomPoint>): RoomTrack = RoomTrack(penType, pointList)

        /**
         * Points may be RoomPoints or maps in RoomPoint.to_dict's form; a map without x, y or
         * timestamp throws.
         */
        fun fromPoints(penType: Int, pointList: List<*>): RoomTrack = RoomTrack(
            penType,
            pointList.mapNotNull { item ->
                when (item) {
                    is RoomPoint -> item
                    is Map<*, *> -> RoomPoint(
                        (item["x"] as Number).toDouble(),
                        (item["y"] as Number).toDouble(),
                        (item["timestamp"] as Number).toLong(),
                        (item["pressure"] as? Number)?.toInt() ?: 0,
                        (item["penWidth"] as? Number)?.toDouble() ?: 0.0,
                    )
                    else -> null
                }
            },
        )
    }
}
