/*
 * Measures frame rate by registering as a Choreographer frame callback that turns frame counts
 * over each configured interval into an fps value. start posts the callback once and, when
 * ApmConfig enables recording, creates an FpsRecorder for the activity's page. collect and stop
 * pass the latest fps to that recorder. reset clears the counters and removes the callback, so a
 * later start posts it again.
 */
package com.bramenia.android.apm.sampler.fps

import android.app.Activity
import android.view.Choreographer
import apmconfig.ApmConfig
import com.bramenia.android.apm.model.BaseSampleBean
import page.PageNameResolver
import safety.SafeRunner
import sampling.Sampler
import java.util.concurrent.TimeUnit

class FpsSampler : Sampler, Choreographer.FrameCallback {

    private var refreshRate: Int = 60
    /**
     * The configured interval is in milliseconds; it is converted to nanoseconds to match
     * Choreographer frame timestamps.
     */
    private val sampleInterval by lazy {
        TimeUnit.NANOSECONDS.convert(ApmConfig.getFpsSampleInterval(), TimeUnit.MILLISECONDS)
    }

    private var fpsRecorder: FpsRecorder? = null
    private var choreographer: Choreographer? = null
    private var callbackPosted = false
    private var lastFrameNanos = 0.toLong()
    private var frameCount = 0
    private var fps = 0

    override val sampleBean: BaseSampleBean?
        get() = fpsRecorder?.sampleBean

    override fun start(activity: Activity?) {
        if (activity != null) {
            refreshRate = activity.windowManager.defaultDisplay.refreshRate.toInt()
        }

        // Choreographer.getInstance needs a Looper on the calling thread; if no instance is
        // obtained, start returns before any recording begins.
        if (choreographer == null) {
            choreographer = SafeRunner.runSafely { Choreographer.getInstance() } as Choreographer?
            choreographer?.run {
                postFrameCallback(this@FpsSampler)
                callbackPosted = true
            } ?: return
        }

        // Reposts after reset cleared the flag, and avoids posting twice on repeated starts.
        if (!callbackPosted) {
            choreographer?.postFrameCallback(this@FpsSampler)
            callbackPosted = true
        }

        if (ApmConfig.isFpsRecordEnabled()) {
            startRecording(PageNameResolver.getPageName(activity))
        }
    }

    override fun stop(activity: Activity?) {
        stopRecording()
    }

    override fun collect() {
        fpsRecorder?.run {
            if (isActive()) {
                report(fps.toDouble())
            }
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        // A zero timestamp marks the first frame after construction or reset, which only opens the
        // window.
        if (lastFrameNanos == 0L) {
            lastFrameNanos = frameTimeNanos
            frameCount = 0
        } else if (frameTimeNanos - lastFrameNanos >= sampleInterval) {
            // With 59 counted frames over 1_000_000_000 elapsed ns, fps is 59; the frame that
            // crosses the interval is not counted.
            fps = (frameCount * 1_000_000_000L * 1.0 / (frameTimeNanos - lastFrameNanos)).toInt()
            lastFrameNanos = frameTimeNanos
            frameCount = 0
        } else {
            frameCount++
        }
        // A frame callback fires once, so each frame reposts itself to keep sampling.
        choreographer?.postFrameCallback(this@FpsSampler)
    }


    /**
     * The recorder is left as it is; only the counters and the callback are cleared.
     */
    fun reset() {
        lastFrameNanos = 0
        frameCount = 0
        fps = 0
        choreographer?.run {
            removeFrameCallback(this@FpsSampler)
            callbackPosted = false
        }
    }

    private fun startRecording(pageName: String) {
        fpsRecorder = FpsRecorder(pageName).apply {
            setActive(true)
        }
    }

    private fun stopRecording() {
        // When recording is disabled this does nothing; otherwise it reports the last fps before
        // dropping the recorder.
        if (ApmConfig.isFpsRecordEnabled()) {
            fpsRecorder?.apply {
                report(fps.toDouble())
                setActive(false)
                fpsRecorder = null
            }
        }
    }


    companion object

}
