/*
 * Smooths raw stroke input by feeding x, y and width into three natural splines. After each new
 * point, and once more on finish, it resamples the spline evenly by arc length. Arc length is
 * estimated from 8 straight chords over the parameter range 0 to 1, and lengthToParam inverts that
 * table. Nothing is returned until all three splines report ready.
 */
package stroke

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

import spline.NaturalSpline
import spline.Spline

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * sink 的平滑类，用来预处理输入的width point
 *
 * 实现原理：样条插值算出平滑后的点位，再按弧长均匀采样
 *
 */
class StrokeSmoother {
    private val xSpline: Spline = NaturalSpline()
    private val ySpline: Spline = NaturalSpline()
    private val widthSpline: Spline = NaturalSpline()
    /**
     * Index i holds the cumulative chord length up to parameter i/8; index 0 is never written and
     * stays 0.
     */
    private val arcLengths = FloatArray(SAMPLES + 1) { 0.0f }

    /**
     * Processes a new input point and returns the set of points now at the head of the stream.
     *
     * @param point The input point received from the user.
     * @return An array of points for sampling a relatively small curve at the end of the spline.
     */
    fun smoothPoint(point: WidthPoint): Array<WidthPoint> {
        xSpline.addPoint(point.x)
        ySpline.addPoint(point.y)
        widthSpline.addPoint(point.width)
        return buildPoints()
    }

    // 将弧长比例换算为样条参数
    private fun lengthToParam(lengthFraction: Float): Float {
        val len = lengthFraction * arcLengths[SAMPLES]
        var min = 0
        var max = SAMPLES
        var mid: Int
        while (min <= max) {
            mid = (min + max) shr 1
            val diff = abs(arcLengths[mid] - len)
            // Answers an exact table hit within 0.01 directly; otherwise it interpolates linearly
            // between the two bracketing samples. For example, with a table of 0, 2, 4, 6 and so
            // on, fraction 0.3 gives a length of 4.8, which falls between 4 and 6. That yields (2
            // + 0.4) / 8 = 0.3.
            if (diff < 0.01f) {
                return mid / SAMPLES.toFloat()
            } else if (arcLengths[mid] < len) {
                min = mid + 1
            } else {
                max = mid - 1
            }
        }
        if (min <= 0) return 0.0f
        return (min - 1 + (len - arcLengths[min - 1]) / (arcLengths[min] - arcLengths[min - 1])) / SAMPLES
    }

    fun finish(): Array<WidthPoint> {
        // Ends all three splines before the last build, so the returned tail depends on how each
        // spline handles end.
        xSpline.end()
        ySpline.end()
        widthSpline.end()
        return buildPoints()
    }


    private fun computeArcLengths() {
        // 计算样条在各采样参数处的累计弧长
        var arcLength = 0f
        var prevX = xSpline.valueAt(0f)
        var prevY = ySpline.valueAt(0f)

        for (i in 1..SAMPLES) {
            val t = i * 1 / SAMPLES.toFloat()
            val x = xSpline.valueAt(t)
            val y = ySpline.valueAt(t)
            val newArcLen = (x - prevX).pow(2) + (y - prevY).pow(2)
            arcLength += sqrt(newArcLen.toDouble()).toFloat()
            arcLengths[i] = arcLength
            prevX = x
            prevY = y
        }
    }

    /**
     * 按弧长均匀采样样条上的点
     */
    private fun buildPoints(): Array<WidthPoint> {
        // Returns an empty array until all three splines are ready, so early inputs produce no
        // points.
        if (!xSpline.isReady() || !ySpline.isReady() || !widthSpline.isReady()) {
            return arrayOf()
        }
        computeArcLengths()

        // 采样的点数，取决于弧长和width
        val wid = 0.1f * widthSpline.valueAt(0.5f) - 0.010000001f
        // Spacing grows with the width at mid-curve. Width 10 gives 0.99, so the spacing is about
        // 1.99, and an arc of 20 yields 10 points. Any width up to 2.6 falls back to a spacing of
        // 1.
        val offset = 2.0f * sqrt(max(0.25f, wid).toDouble()).toFloat()

        // Produces at least 2 points. Fractions run from 0 to (total - 1) / total, so the end of
        // the parameter range is never sampled.
        val total = max((arcLengths[SAMPLES] / offset).toInt(), 2)
        return Array(total) { i ->
            val param = lengthToParam(i.toFloat() / total)
            WidthPoint(
                xSpline.valueAt(param),
                ySpline.valueAt(param),
                widthSpline.valueAt(param)
            )
        }
    }

    companion object {
        private const val SAMPLES = 8
    }

}
