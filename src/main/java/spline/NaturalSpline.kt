/*
 * Smooths a stream of values: addPoint slides the window and re-solves m1 and m2, and valueAt
 * interpolates between the two middle values.
 */
package spline

/**
 * Natural cubic spline over a sliding window of four values (second derivative 0 at the window's
 * ends); the segment sampled is the one between the two middle values. The first value is doubled
 * so that the stroke's first segment is drawn, and end() repeats the last one for its last segment.
 */
class NaturalSpline : Spline {
    private val values = ArrayList<Float>(WINDOW + 1)
    private var m1 = 0f
    private var m2 = 0f

    override fun addPoint(value: Float) {
        // The first value goes in twice: a then b gives [a, a, b], and end() adds b again, so a to
        // b becomes the first and last segment drawn.
        if (values.isEmpty()) values.add(value)
        values.add(value)
        if (values.size > WINDOW) values.removeAt(0)
        if (isReady()) solve()
    }

    override fun end() {
        if (values.isNotEmpty()) addPoint(values.last())
    }

    override fun isReady(): Boolean = values.size == WINDOW

    override fun valueAt(t: Float): Float {
        val s = 1 - t
        // t = 0 gives values[1] and t = 1 gives values[2]; for [0, 0, 1, 2], m1 = 1.6, m2 = -0.4
        // and t = 0.5 gives 0.425.
        return s * values[1] + t * values[2] + (s * s * s - s) * m1 / 6 + (t * t * t - t) * m2 / 6
    }

    private fun solve() {
        // 4·M1 + M2 = a and M1 + 4·M2 = b, with M0 = M3 = 0 and unit spacing.
        val a = 6 * (values[0] - 2 * values[1] + values[2])
        val b = 6 * (values[1] - 2 * values[2] + values[3])
        m1 = (4 * a - b) / 15
        m2 = (4 * b - a) / 15
    }

    private companion object {
        const val WINDOW = 4
    }
}
