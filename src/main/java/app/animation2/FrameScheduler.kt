/*
 * Maps elapsed playback time to frame indices for an animation whose per-frame durations come from
 * BackendInfo, with width() used as the frame count and height() as the loop count, where 0 means
 * endless. The loop length is summed once and cached. nextFrameTime and getFrameIndex reduce time
 * modulo that length and return -1 once the finite loops are used up.
 */
package app.animation2

import app.animation.backend.BackendInfo

class FrameScheduler(private val animationInformation: BackendInfo) :
    FrameTimer {

    /**
     * -1 means not yet summed; after the first read the sum is kept, so later changes in
     * BackendInfo are not seen.
     */
    private var cachedDuration: Long = -1

    /**
     * 是否是无限循环
     */
    override val isInfinite: Boolean
        get() = animationInformation.height() == 0

    /**
     * 总时长
     */
    override val totalDuration: Long
        get() {
            if (cachedDuration != -1L) return cachedDuration
            cachedDuration = 0
            (0 until animationInformation.width()).forEach { i ->
                cachedDuration += animationInformation.frameDurationAt(i)
            }
            return cachedDuration
        }

    override fun nextFrameTime(nowMs: Long): Long {
        val duration = totalDuration
        if (duration == 0L) return -1
        // With a total of 1000 and height 2, nowMs 2000 gives 2 >= 2, so playback has ended.
        if (!isInfinite && nowMs / duration >= animationInformation.height()) return -1
        val difference = nowMs % duration
        var times = 0L
        (0 until animationInformation.width()).any { i ->
            if (times <= difference) {
                times += animationInformation.frameDurationAt(i)
                false
            } else true
        }
        return nowMs + (times - difference)
    }

    override fun getFrameIndex(timeMillis: Long, prevStartTime: Long): Int {
        val duration = totalDuration
        if (duration == 0L) return findFrameIndex(0)
        if (!isInfinite && timeMillis / duration >= animationInformation.height()) return -1
        return findFrameIndex(timeMillis % duration)
    }

    /**
     * 查找帧索引
     *
     * @param timeOffS 时间偏移
     * @return 帧索引
     */
    fun findFrameIndex(timeOffS: Long): Int {
        var times = 0L
        var i = 0
        while (true) {
            // This finds the first frame whose cumulative end passes the offset: offset 150 with
            // durations 100 and 200 gives 1. Callers pass an offset below the total.
            times += animationInformation.frameDurationAt(i)
            if (timeOffS < times) return i
            i++
        }
    }

    companion object
}
