/*
 * Stores the latest bit rate, resolution and buffer size and applies them in coroutines on an IO
 * scope, so each setter returns before its update runs. init polls once a second and, once
 * needCheck is set and the helper is not destroyed, runs a single resolution check on the main
 * thread.
 */
package com.vallenix.horizon.live.classroom.layer.video.player.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.AppLog

class VideoResolutionCheckHelper {
    private val scope = CoroutineScope(Dispatchers.IO)

    private var needCheck = false
    private var isDestroyed = false
    private var currentBitRate = 0F
    private var currentResolution = ""
    private var currentVideoBuffer = 0F

    // 每秒轮询一次，满足条件后切到主线程执行一次检测
    fun init() {
        scope.launch {
            while (isActive) {
                if (needCheck && !isDestroyed) {
                    // Cleared first so the check runs only once; the break below then ends the
                    // poll.
                    needCheck = false
                    withContext(Dispatchers.Main) {
                        checkResolution()
                    }
                    break
                }
                delay(1000L)
            }
        }
    }

    fun resetTrafficSpeed() {
        // Reapplies the bit rate last stored by setVideoBitRate, or 0F if none was set yet.
        scope.launch {
            updateTrafficSpeed(currentBitRate)
        }
    }

    fun setVideoBitRate(bitRate: Float, resolutionStr: String) {
        scope.launch {
            currentBitRate = bitRate
            currentResolution = resolutionStr
            updateTrafficSpeed(bitRate)
        }
    }

    fun setVideoBuffer(videoBuffer: Float) {
        scope.launch {
            currentVideoBuffer = videoBuffer
            applyVideoBuffer()
            // Inside launch, this is the coroutine's scope, so the log shows the coroutine rather
            // than the helper.
            AppLog.info("VideoResolutionCheckHelper", this.toString())
        }
    }

    private fun checkResolution() {
    }

    private fun updateTrafficSpeed(speed: Float) {
    }

    private fun applyVideoBuffer() {
    }
}
