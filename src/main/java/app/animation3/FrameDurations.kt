/*
 * Cleans up per-frame durations in milliseconds and derives start offsets and a total from them;
 * normalizeFrameDurations edits the array in place, so run it first if offsets and total should
 * use cleaned values.
 */
package app.animation3

class FrameDurations {
    // 检查并修复异常的持续时间
    fun normalizeFrameDurations(frameDurationMs: IntArray) {
        val length = frameDurationMs.size
        for (i in 0 until length) {
            // Any value below 11, including zero and negatives, becomes 100, e.g. [0, 50, 10]
            // turns into [100, 50, 100].
            if (frameDurationMs[i] < 11) {
                // 使用默认值100ms
                frameDurationMs[i] = 100
            }
        }
    }

    // 计算每帧的开始时间
    fun computeFrameStartTimes(frameDurationsMs: IntArray): IntArray {
        val starts = IntArray(frameDurationsMs.size)
        var t = 0
        for (i in frameDurationsMs.indices) {
            starts[i] = t
            t += frameDurationsMs[i]
        }
        return starts
    }

    // 计算总持续时间
    fun totalDuration(frameDurationMs: IntArray): Int {
        var total = 0
        for (d in frameDurationMs) total += d
        return total
    }

    companion object
}
