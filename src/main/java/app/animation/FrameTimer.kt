package app.animation

import android.os.SystemClock
import kotlin.math.max

/**
 * Works in uptime milliseconds, so time spent in deep sleep is not counted.
 */
class FrameTimer(val frameScheduler: FrameScheduler) {
    var running: Boolean = false

    // Offset added to the elapsed time of the current cycle while running.
    private var elapsedMs: Long = 0

    // The time elapsed in the current cycle at the moment it was stopped.
    private var accumulatedMs: Long = 0

    // Time at which the current start & stop cycle was started; this is equal to the uptimeMillis
    // when the animation was started adjusted by the removal of the time elapsed between past pauses.
    private var startTime: Long = 0

    // Uptime at which the next frame is due.
    private var nextDeadline: Long = 0

    private var lastFrameTime: Long = 0
    private var pausedFrameTime: Long = 0

    var frameCount: Int = 0
        private set

    /**
     * Margin added to every target render time the scheduler returns.
     */
    private var frameIntervalMs: Long = 8

    // Id of the scheduled frame, -1 when none is scheduled.
    private var scheduledId = -1

    private var savedId = -1

    // Whether a frame is scheduled and its deadline has been reached.
    val isDue: Boolean
        get() = scheduledId != -1 && uptimeMillis() >= nextDeadline

    // Returns the delay of the next frame, or -1 when not running or when no further frame follows.
    fun computeNextDelay(): Long {
        if (!running) {
            return -1
        }
        val elapsed = uptimeMillis() - startTime

        val delay = frameScheduler.getTargetRenderTime(elapsed)
        if (delay != -1L) {
            // For example, a target of 100 ms gives a delay of 108 ms and a deadline of startTime
            // + 108.
            val nextDelay = delay + frameIntervalMs
            nextDeadline = startTime + nextDelay
            return nextDelay
        } else {
            // A -1 from the scheduler ends the run, and later calls return -1 until start() is
            // called.
            running = false
            return -1
        }
    }

    fun tick(): Int {
        val currentTime = uptimeMillis()
        // After stop() lastFrameTime is -1, so while stopped this clamps the elapsed time to 0.
        val elapsed: Long = if (running) (currentTime - startTime) + elapsedMs else max(lastFrameTime, 0L)

        // The scheduler gets the previous frame time before it is replaced.
        val frameNumber = frameScheduler.getFrameNumberToRender(elapsed, lastFrameTime)
        lastFrameTime = elapsed
        return frameNumber
    }

    fun incrementFrameCount() {
        frameCount++
    }

    // Resume from where it was stopped.
    fun start() {
        if (running) return
        val currentTime = uptimeMillis()
        // Moving the start back by the time already run keeps the elapsed time continuous, e.g.
        // 300 ms run and a restart at uptime 10000 give 9700.
        nextDeadline = currentTime - accumulatedMs
        startTime = nextDeadline
        lastFrameTime = currentTime - pausedFrameTime
        scheduledId = savedId
        running = true
    }

    // Save the elapsed times and clear the current cycle.
    fun stop() {
        if (!running) return

        val currentStopTime = uptimeMillis()
        accumulatedMs = currentStopTime - startTime
        pausedFrameTime = currentStopTime - lastFrameTime

        // Reset the current cycle.
        startTime = 0
        nextDeadline = 0
        // -1 marks that no frame was rendered since the stop.
        lastFrameTime = -1
        scheduledId = -1

        running = false
    }

    fun setScheduledId(id: Int) {
        scheduledId = id
    }

    fun uptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }
}
