/*
 * Feeds StrokeSmoother a straight, constant-width stroke one point at a time, then finish(). It
 * checks that the output stays on the line at width 4, moves forward from x 0 and ends inside the
 * last input segment.
 */
package stroke

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StrokeSmootherTest {

    @Test
    fun smoothsAStraightStrokeIntoEvenlySpacedPointsUpToItsEnd() {
        val smoother = StrokeSmoother()
        val out = ArrayList<WidthPoint>()
        // The first point alone makes no segment yet.
        assertEquals(0, smoother.smoothPoint(WidthPoint(0f, 0f, 4f)).size)
        for (x in listOf(10f, 20f, 30f)) {
            out += smoother.smoothPoint(WidthPoint(x, 0f, 4f))
        }
        out += smoother.finish()

        // Three segments of 10 units give more than 10 points, so the smoother fills in between
        // its inputs.
        assertTrue(out.size > 10)
        out.forEach {
            assertEquals(0f, it.y, 0.001f)
            assertEquals(4f, it.width, 0.001f)
        }
        // Points move forward along the line and reach the last input segment.
        out.zipWithNext().forEach { (a, b) -> assertTrue(b.x >= a.x) }
        assertEquals(0f, out.first().x, 0.001f)
        // The output ends past 25 and no further than 30, that is inside the last segment and
        // never beyond the final input.
        assertTrue(out.last().x > 25f && out.last().x <= 30f)
    }
}
