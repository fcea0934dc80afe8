/*
 * Animates a stroke so that it appears to be drawn progressively, frame by frame, while points are
 * still arriving. Input points are smoothed, then stored as 4-float vertices (x, y, width,
 * cumulative distance), with each point's running length kept in distances. A main-looper runnable
 * runs about every 16 ms and moves drawIndex along that length. draw passes the current index and
 * distances to the canvas. Frames start 200 ms after construction, or earlier once the path
 * reaches 100 units. They stop once the stroke is finished and fully drawn.
 */
package stroke

import android.os.Handler
import android.os.Looper

import app.geometry.StrokeGeometry
import app.shape.Invalidatable

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

import render.gl.Color4
import render.gl.CountedBuffer
import render.gl.FloatVertexBuffer
import render.gl.GlCanvas

import kotlin.math.max

/**
 * 按帧逐步推进绘制位置的动画笔画
 */
class AnimatedStroke(private val lineWidth: Float, private val speed: Float, private val color: Color4, private val refresher: Invalidatable, private val minStep: Float) : StrokeSink {
    @Volatile
    private var finished = false

    @Volatile
    private var drawIndex = 0

    @Volatile
    private var pointCount = 0

    @Volatile
    private var drawnDistance = 0f

    @Volatile
    private var animatedDistance = 0f

    @Volatile
    private var lastFrameTime: Long? = null

    @Volatile
    private var lastPoint: WidthPoint? = null

    @Volatile
    private var frameCallback: Runnable? = null

    /**
     * Holds four floats per point in insertion order; draw needs at least one full point (count >=
     * 4) before it renders anything.
     */
    private val samples: CountedBuffer = FloatVertexBuffer()
    private val smoother: StrokeSmoother = StrokeSmoother()

    // 每个点对应的累计长度
    private val distances = mutableListOf<Float>()
    private val handler: Handler = Handler(Looper.getMainLooper())

    private fun appendPoint(po: WidthPoint) {
        samples.addValue(po.x)
        samples.addValue(po.y)
        // Stores the width plus 2, the same adjustment BaseStroke applies.
        val w = po.width + 4 - 2 * 1
        samples.addValue(w)
        var d = 0f
        lastPoint?.apply {
            // The first point gets distance 0; each later point adds its straight-line gap to the
            // previous total, so distances never decreases.
            d = StrokeGeometry.distance(po, this) + distances[pointCount - 1]
        }
        distances.add(d)
        lastPoint = po
        samples.addValue(d)
        pointCount++
        if (d >= 100 && frameCallback == null) {
            scheduleFrame()
        }
    }

    override fun finish() {
        val points: Array<WidthPoint> = smoother.finish()
        for (p in points) {
            appendPoint(p)
        }
        // Set only after the tail points are appended, so advance cannot stop frames before the
        // last points are in the buffer.
        finished = true
    }

    override fun addPoint(point: WidthPoint) {
        // Clamps the width to at least 2 before smoothing; the smoother may return zero or more
        // points for each input.
        val p = WidthPoint(point.x, point.y, 2.0f.coerceAtLeast(point.width))
        for (p2 in smoother.smoothPoint(p)) {
            appendPoint(p2)
        }
    }

    override fun draw(canvas: GlCanvas) {
        if (samples.count >= 4) {
            canvas.fadeStroke(
                samples, color, drawIndex, pointCount, drawnDistance, animatedDistance
            )
        }
    }

    override fun release() {
        // Stops the frame loop before freeing the buffer, so no frame runs after the samples are
        // released.
        cancelFrame()
        samples.release()
    }

    private fun advance() {
        // Once drawIndex reaches the last point, the stroke is caught up. Frames keep running
        // while more points may arrive, and are cancelled only when finished is set.
        if (drawIndex >= pointCount - 1) {
            if (finished) {
                cancelFrame()
            }
            return
        }
        val now = System.currentTimeMillis()
        // Uses 0.02 s for the first frame, then the measured time in seconds since the previous
        // frame.
        val interval = lastFrameTime?.let { (now - it) / 1000.0f } ?: 0.02f
        lastFrameTime = now
        val totalLength = distances[pointCount - 1]
        val co = distances[drawIndex]
        val remaining = totalLength - co
        // The step grows with the length still to draw. For example, speed 2, remaining 100 and
        // interval 0.02 give a step of 4, unless minStep is larger.
        val step = max(speed * remaining * interval, minStep)
        val targetDistance = co + step
        drawIndex = findIndex(targetDistance).coerceAtMost(pointCount - 1)
        drawnDistance = distances[drawIndex]
        // animatedDistance runs ahead of drawnDistance by lineWidth times the remaining length,
        // and both are handed to fadeStroke.
        animatedDistance = distances[drawIndex] + lineWidth * remaining
    }
    private fun createFrameTask(): Runnable {
        return object : Runnable {
            override fun run() {
                // 立即设定下一次执行时间，造成均匀刷新的效果
                handler.postDelayed(this, 16L)
                advance()
                refresher.invalidate()
            }
        }
    }

    /**
     * Binary search over distances from drawIndex to the last point, returning the last index
     * whose distance does not exceed the target. For example, with [0, 5, 10, 15] and target 7:
     * mid 1 holds 5, which is below 7; the next entry, 10, is above, so it returns 1.
     */
    private fun findIndex(distance: Float): Int {
        var min = drawIndex
        var max = pointCount - 1
        while (min < max) {
            val mid = (min + max) / 2
            if (distances[mid] == distance) {
                return mid
            } else if (distances[mid] < distance) {
                min = mid + 1
                if (distances[min] > distance) {
                    return mid
                }
            } else {
                max = mid - 1
                if (distances[max] < distance) {
                    return max
                }
            }
        }
        return min
    }

    private fun scheduleFrame(delayMillis: Long = 0) {
        if (frameCallback != null) return
        frameCallback = createFrameTask()
        frameCallback?.apply { handler.postDelayed(this, delayMillis) }
    }

    private fun cancelFrame() {
        // Clears every pending message on this instance's own handler, which removes the frame
        // runnable.
        handler.removeCallbacksAndMessages(null)
    }

    init {
        scheduleFrame(200L)
    }


}
