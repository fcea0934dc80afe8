/*
 * Holds a canvas size, version, note and a list of strokes, and converts them to and from a
 * compact little-endian binary layout, with to_dict giving a plain map form. The constructor
 * accepts either ready RoomTrack objects or maps, and normalizes both into trackList. to_bytes
 * writes a 32-byte file header, a 29-byte data header, then for each track an 11-byte track header
 * followed by x, y, time and pressure columns of 2 bytes per point and a width column of 1 byte
 * per point. decode walks the same layout with a running offset. Coordinates are scaled to
 * 0..32767 of width and height and stored as deltas, which decode sums back up.
 */
package com.vallenix.horizon.live.classroom.handwrite

import com.vallenix.android.aries.dp.common.service.data.BaseData
import convert.PenTypes
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Suppress("ktlint:standard:no-blank-line-in-list")
class HandwritingData(
    val width: Int,
    val height: Int,
    trackList: List<Any> = emptyList(),
    val version: Int = 0,
    val note: String = "yfd",
) : BaseData() {

    /**
     * A RoomTrack is kept as is, and a map is turned into a track from its "penType" and
     * "pointList" entries. A map with a missing or empty pointList still yields a track with no
     * points. Any other element is dropped. getValue throws if a map has no "penType" key.
     */
    val trackList: List<RoomTrack> = trackList.mapNotNull {
        if (it is RoomTrack) {
            it
        } else if (it is Map<*, *>) {
            val dict = it as Map<String, Any>
            val pointList = dict["pointList"] as? List<*>
            if (pointList != null && pointList.isNotEmpty()) {
                RoomTrack.fromPoints(
                    PenTypes.parse(dict.getValue("penType")),
                    pointList,
                )
            } else {
                RoomTrack.empty(
                    PenTypes.parse(dict.getValue("penType")),
                    mutableListOf(),
                )
            }
        } else {
            null
        }
    }.toList()

    /**
     * Compares all five stored fields; trackList is compared element by element with RoomTrack's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is HandwritingData -> {
                width == other.width &&
                    height == other.height &&
                    trackList == other.trackList &&
                    version == other.version &&
                    note == other.note
            }
            else -> false
        }
    }

    /**
     * Mixes the same five fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + trackList.hashCode()
        result = 31 * result + version
        result = 31 * result + note.hashCode()
        return result
    }

    // 将坐标归一化到 0~32767
    fun point_x_norm(x: Double): Int {
        // Scales against width and truncates toward zero. Example: width 1000, x 500 gives 500 *
        // 32767 / 1000 = 16383.5, stored as 16383; x equal to width gives 32767.
        return (x * 32767 / width).toInt()
    }

    fun point_y_norm(y: Double): Int {
        return (y * 32767 / height).toInt()
    }

    override fun toString(): String {
        return "HandwritingData(width=$width, height=$height, version=$version, trackList=$trackList, note=\"$note\")"
    }

    /**
     * The output size is 32 + 29 + the sum over tracks of (11 + 9 * points). Example: one track of
     * 3 points gives 32 + 29 + 11 + 27 = 99 bytes.
     */
    fun to_bytes(): ByteArray {
        val bufferList = mutableListOf<ByteArray>()

        var buffer: ByteBuffer
        // 头部头表: 32字节
        val headerText = "megrez-hand-writing-track"
        val headerBytes = headerText.toByteArray()
        val headerData = ByteArray(32)
        // A longer header text is cut at 32 bytes; a shorter one is followed by zeros, since a new
        // ByteArray starts zeroed.
        val headerCopySize = minOf(headerBytes.size, 32)
        headerBytes.copyInto(headerData, 0, 0, headerCopySize)
        bufferList.add(headerData)
        val totalSize1 = bufferList.sumOf { it.size }
        println(totalSize1)

        // 数据头表: 29字节
        val noteBytes = note.toByteArray()
        // The note is cut to 20 bytes and always padded to 20; the length byte written below lets
        // decode drop the padding.
        val noteSize = minOf(noteBytes.size, 20)
        val headerSize = 2 + 2 + 2 + 2 + 1 + 20
        buffer = ByteBuffer.allocate(headerSize)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // Each of these is written as 16 bits; decode reads them back unsigned, so values from 0
        // to 65535 round-trip.
        buffer.putShort(width.toShort())
        buffer.putShort(height.toShort())
        buffer.putShort(version.toShort())
        buffer.putShort(trackList.size.toShort())
        buffer.put(noteSize.toByte())
        val paddedNoteData = ByteArray(20)
        noteBytes.copyInto(paddedNoteData, 0, 0, noteSize)
        buffer.put(paddedNoteData)
        bufferList.add(buffer.array())
        val totalSize2 = bufferList.sumOf { it.size }
        println(totalSize2)

        for (track in trackList) {
            val pointList = track.pointList

            // 每道笔迹头表: 11字节
            val timestamp = pointList.firstOrNull()?.timestamp ?: 0L
            val trackHeaderSize = 1 + 4 + 2 + 4
            buffer = ByteBuffer.allocate(trackHeaderSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.put(track.penType.toByte())
            buffer.putInt(timestamp.toInt())
            buffer.putShort(pointList.size.toShort())
            buffer.putInt(0) // 保留字段
            bufferList.add(buffer.array())
            // An empty track is just its 11-byte header with point count 0, so decode reads no
            // columns for it.
            if (pointList.isEmpty()) continue

            // 笔迹数据表
            val xDeltaList = mutableListOf<Int>()
            // The first entry is the absolute normalized value and each later one is the
            // difference of neighboring normalized values. Example: normalized x of 100, 130, 125
            // is stored as 100, 30, -5.
            xDeltaList.add(point_x_norm(pointList[0].x))
            for (i in 1..<pointList.size) {
                val currentXNorm = point_x_norm(pointList[i].x)
                val lastXNorm = point_x_norm(pointList[i - 1].x)
                xDeltaList.add(currentXNorm - lastXNorm)
            }
            val yDeltaList = mutableListOf<Int>()
            yDeltaList.add(point_y_norm(pointList[0].y))
            for (i in 1..<pointList.size) {
                val currentYNorm = point_y_norm(pointList[i].y)
                val lastYNorm = point_y_norm(pointList[i - 1].y)
                yDeltaList.add(currentYNorm - lastYNorm)
            }
            val tDeltaList = mutableListOf<Int>()
            // The first time delta is 0 because the header already holds the first timestamp.
            // Example: times 1000, 1016, 1040 become header 1000 and deltas 0, 16, 24.
            tDeltaList.add(0)
            for (i in 1..<pointList.size) {
                val val0 = (pointList[i].timestamp - pointList[i - 1].timestamp).toInt()
                tDeltaList.add(val0)
            }
            val fList = pointList.map { point -> point.pressure }
            // Pen width is stored in tenths in one byte: 2.5 becomes 25, and decode divides by 10
            // to get 2.5 again.
            val wList = pointList.map { point -> (point.penWidth * 10).toInt() }

            // Columns go out in the order x, y, time, pressure, width; decode reads them in that
            // same order.
            buffer = ByteBuffer.allocate(xDeltaList.size * 2)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for (value in xDeltaList) {
                buffer.putShort(value.toShort())
            }
            bufferList.add(buffer.array())

            buffer = ByteBuffer.allocate(yDeltaList.size * 2)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for (value in yDeltaList) {
                buffer.putShort(value.toShort())
            }
            bufferList.add(buffer.array())

            buffer = ByteBuffer.allocate(tDeltaList.size * 2)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for (value in tDeltaList) {
                buffer.putShort(value.toShort())
            }
            bufferList.add(buffer.array())

            buffer = ByteBuffer.allocate(fList.size * 2)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for (value in fList) {
                buffer.putShort(value.toShort())
            }
            bufferList.add(buffer.array())

            val wByteArray = ByteArray(wList.size)
            for (i in wList.indices) {
                wByteArray[i] = wList[i].toByte()
            }
            bufferList.add(wByteArray)

            val totalSize = bufferList.sumOf { it.size }
            println(totalSize)
        }

        val totalSize = bufferList.sumOf { it.size }
        val resultBytes = ByteArray(totalSize)
        var offset = 0
        for (buffer in bufferList) {
            buffer.copyInto(resultBytes, offset, 0, buffer.size)
            offset += buffer.size
        }

        return resultBytes
    }

    fun to_dict(): Map<String, Any> {
        // Each track contributes its own to_dict map; the top-level keys match the constructor's
        // parameter names.
        val tracksToMap = trackList.map { track -> track.to_dict() }

        return mapOf(
            "width" to width,
            "height" to height,
            "trackList" to tracksToMap,
            "version" to version,
            "note" to note,
        )
    }

    companion object Decoder {
        /**
         * The 32-byte file header is skipped without being checked. Each ByteBuffer.wrap covers
         * exactly the next field block, starting at currentOffset, which is moved past every block
         * after it is read. Data shorter than the layout requires makes the reads throw.
         */
        fun decode(data: ByteArray): HandwritingData {
            var buffer: ByteBuffer
            var currentOffset: Int
            var currentLength: Int

            // 跳过头部头表: 32字节

            currentOffset = 32
            currentLength = 2 + 2 + 2 + 2 + 1 + 20

            buffer = ByteBuffer.wrap(data, currentOffset, currentLength)
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // Masking with 0xFFFF reads each 16-bit field as unsigned, so a stored -1 comes back
            // as 65535.
            val width1 = buffer.short.toInt() and 0xFFFF
            val height1 = buffer.short.toInt() and 0xFFFF
            val version1 = buffer.short.toInt() and 0xFFFF
            val trackCount = buffer.short.toInt() and 0xFFFF

            val strLen = buffer.get().toInt() and 0xFF
            val strBytes = ByteArray(20)
            buffer.get(strBytes)
            // Only the first strLen bytes are decoded as UTF-8, so the zero padding is not part of
            // the note.
            val note = String(strBytes, 0, strLen, Charsets.UTF_8)

            currentOffset += currentLength
            // 数据头表结束

            val trackList = mutableListOf<RoomTrack>()
            for (i in 0..<trackCount) {
                currentLength = 1 + 4 + 2 + 4

                // 解析每道笔迹头表
                buffer = ByteBuffer.wrap(data, currentOffset, currentLength)
                buffer.order(ByteOrder.LITTLE_ENDIAN)

                val penType = buffer.get().toInt() and 0xFF
                var timestamp = buffer.int.toLong() and 0xFFFFFFFF
                val pointCount = buffer.short.toInt() and 0xFFFF
                buffer.int // 跳过 reserved

                currentOffset += currentLength
                // 解析每道笔迹头表结束

                // 解析笔迹数据表
                // x
                val xPointValues = mutableListOf<Int>()
                // The x deltas are read signed, because differences can be negative, and summed.
                // Example: 100, 30, -5 gives back 100, 130, 125.
                var lastPointX = 0
                for (j in 0..<pointCount) {
                    buffer = ByteBuffer.wrap(data, currentOffset, 2)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    lastPointX += buffer.short.toInt()
                    xPointValues.add(lastPointX)

                    currentOffset += 2
                }
                // y
                val yPointValues = mutableListOf<Int>()
                var lastPointY = 0
                for (j in 0..<pointCount) {
                    buffer = ByteBuffer.wrap(data, currentOffset, 2)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    lastPointY += buffer.short.toInt()
                    yPointValues.add(lastPointY)

                    currentOffset += 2
                }
                // timestamp
                val tPointValues = mutableListOf<Long>()
                for (j in 0..<pointCount) {
                    buffer = ByteBuffer.wrap(data, currentOffset, 2)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // Time deltas are read unsigned and added to the header timestamp. Example: a
                    // delta of 40000, written as the short -25536, reads back as 40000.
                    timestamp += buffer.short.toLong() and 0xFFFF
                    tPointValues.add(timestamp)

                    currentOffset += 2
                }
                // f
                val fPointValues = mutableListOf<Int>()
                for (j in 0..<pointCount) {
                    buffer = ByteBuffer.wrap(data, currentOffset, 2)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val value = buffer.short.toInt() and 0xFFFF
                    fPointValues.add(value)

                    currentOffset += 2
                }
                // w --- ByteArray
                val wPointValues = mutableListOf<Double>()
                for (j in 0..<pointCount) {
                    val value = (data[currentOffset].toInt() and 0xFF).toDouble() / 10
                    wPointValues.add(value)

                    currentOffset += 1
                }
                // 解析笔迹数据表结束

                // 连接各个点到笔迹
                val trackPointList = mutableListOf<RoomPoint>()

                for (j in 0..<pointCount) {
                    // Scales normalized values back to canvas units. Example: 16383 on width 1000
                    // gives about 499.98, so sub-unit precision is lost on a round trip.
                    val point = RoomPoint(
                        xPointValues[j] * width1 / 32767.0,
                        yPointValues[j] * height1 / 32767.0,
                        tPointValues[j],
                        fPointValues[j],
                        wPointValues[j],
                    )
                    trackPointList.add(point)
                }
                val track = RoomTrack(penType, trackPointList.toList())
                trackList.add(track)
                // 连接各个点到笔迹结束
            }

            return HandwritingData(width1, height1, trackList.toList(), version1, note)
        }
    }
}
