/*
 * Round-trips HandwritingData through its packed bytes and through its map form. One 1000 by 500
 * sample with a single two-point track shows what the packing keeps: sizes, version, a note cut to
 * 20 bytes, coordinates within a pixel, millisecond timestamps, 16-bit pressure and one-decimal
 * width. The second test rebuilds the data from the trackList that to_dict gives out, and shows
 * how loosely typed track maps are read.
 */
package com.vallenix.horizon.live.classroom.handwrite

import org.junit.Assert.assertEquals
import org.junit.Test

class HandwritingDataTest {

    /**
     * Pen type 1; the points have pressures 7 and 65535 (the 16-bit maximum) and widths 2.35 and
     * 1.0. The second point lies left of and below the first, so its x delta is negative.
     */
    private val data = HandwritingData(
        1000, 500,
        listOf(
            RoomTrack.create(
                1,
                listOf(
                    RoomPoint(500.0, 250.0, 4_000_000_123L, 7, 2.35),
                    RoomPoint(400.0, 300.0, 4_000_000_180L, 65535, 1.0),
                ),
            ),
        ),
        version = 1,
        note = "a note longer than twenty bytes",
    )

    @Test
    fun packedStrokesDecodeToTheSameTracksWithinThePackingPrecision() {
        val bytes = data.to_bytes()
        // 32-byte magic, 29-byte data header, 11-byte track header, 2 points of 2+2+2+2+1 bytes.
        assertEquals(32 + 29 + 11 + 2 * 9, bytes.size)

        val decoded = HandwritingData.decode(bytes)
        assertEquals(1000, decoded.width)
        assertEquals(500, decoded.height)
        assertEquals(1, decoded.version)
        // The note keeps its first 20 bytes.
        assertEquals("a note longer than t", decoded.note)
        val points = decoded.trackList.single().pointList
        assertEquals(1, decoded.trackList.single().penType)
        // Coordinates go through 0..32767 and come back within a pixel; the second point, stored
        // as a negative delta, too.
        assertEquals(500.0, points[0].x, 0.1)
        assertEquals(250.0, points[0].y, 0.1)
        assertEquals(400.0, points[1].x, 0.1)
        assertEquals(300.0, points[1].y, 0.1)
        // Time is kept to the millisecond, pressure as 16 unsigned bits, width to one decimal.
        assertEquals(listOf(4_000_000_123L, 4_000_000_180L), points.map { it.timestamp })
        assertEquals(listOf(7, 65535), points.map { it.pressure })
        // 2.35 reads back as 2.3, not 2.4.
        assertEquals(listOf(2.3, 1.0), points.map { it.penWidth })
    }

    @Test
    fun tracksGivenAsMapsReadBackAsTheSameData() {
        @Suppress("UNCHECKED_CAST")
        val tracks = data.to_dict()["trackList"] as List<Any>
        // The rebuilt data equals the original, so equality covers size, tracks, version and note.
        assertEquals(data, HandwritingData(1000, 500, tracks, 1, data.note))
        // A track map with no points gives an empty track of its pen type; other items are dropped.
        val other = HandwritingData(10, 10, listOf(mapOf("penType" to "3", "pointList" to emptyList<Any>()), "x"))
        assertEquals(listOf(RoomTrack(3, emptyList())), other.trackList)
    }
}
