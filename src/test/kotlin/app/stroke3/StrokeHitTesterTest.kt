/*
 * Checks StrokeHitTester against a two-point stroke whose points span x 10 to 20 and y 10 to 30.
 * An eraser path hits when one of its segments crosses that box, after the box is shifted by the
 * offset vector.
 */
package app.stroke3

import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Stroke2
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StrokeHitTesterTest {

    private val stroke = Stroke2().apply {
        points = mutableListOf(Point(10f, 10f), Point(20f, 30f))
    }

    @Test
    fun eraserPathCrossingTheStrokeBoxHitsAndOneBesideItMisses() {
        val tester = StrokeHitTester(stroke)
        // A horizontal segment at y 20 lies inside the stroke's y range of 10 to 30, so it hits.
        assertTrue(tester.intersects(listOf(Point(0f, 20f), Point(40f, 20f)), Vector(0f, 0f)))
        // y 50 is 20 past the box with no offset and misses. With an offset of 30 the box spans y
        // 40 to 60, so the same path hits.
        assertFalse(tester.intersects(listOf(Point(0f, 50f), Point(40f, 50f)), Vector(0f, 0f)))
        // The box moves with the stroke's offset.
        assertTrue(tester.intersects(listOf(Point(0f, 50f), Point(40f, 50f)), Vector(0f, 30f)))
        // A single point forms no segment.
        assertFalse(tester.intersects(listOf(Point(15f, 20f)), Vector(0f, 0f)))
    }
}
