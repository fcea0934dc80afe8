/*
 * A `LottieAnimationView` that, when `trackingEnabled` is set, can show a static fallback image
 * loaded with Glide in place of the animation and frees the composition's bitmaps. The overridden
 * `p()` picks the path: if the fallback is already loading or can be loaded, it frees memory and
 * fakes listener callbacks; otherwise it defers to the superclass. Memory figures are reported to
 * `LottieManager` with the view's resource name and the raw animation id recorded in
 * `setAnimation`. Detaching a tracked view unregisters it and frees its bitmaps.
 */
package com.bramenia.android.apm.lottie

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bramenia.android.uni.logger.UniLogger
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("RestrictedApi")
open class MonitorLottieView protected constructor() : LottieAnimationView(null, null) {

    private var lottieMemoryBytes = 0L
    val lottieMemory: Float
        get() = lottieMemoryBytes / 1024f / 1024f
    private var rawRes = 0
    private var fallbackRes = 0
    /**
     * Must be assigned before either notify method runs, or Kotlin throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var animatorListeners: CopyOnWriteArraySet<Animator.AnimatorListener>
    private var loadingFallback = false
    private var animator: ValueAnimator? = null
    private var trackingEnabled = false

    private fun notifyAnimationEnd() {
        animatorListeners.forEach { it.onAnimationEnd(animator) }
    }

    private fun notifyAnimationStart() {
        animatorListeners.forEach { it.onAnimationStart(animator) }
    }

    /**
     * For a finite repeat count, fires start and then end after `duration`, so listeners see one
     * complete cycle although nothing animates; infinite repeats get no callbacks.
     */
    private fun restartRepeating() {
        if (repeatCount != ValueAnimator.INFINITE) {
            notifyAnimationStart()
            postDelayed(
                { notifyAnimationEnd() },
                duration
            )
        }
    }

    private fun updateMemoryUsage() {
        val memorySizeMB = lottieMemory
        val resourceName = getResourceName(resources, id)

        UniLogger.debug("MonitorLottieView") {
            putString("viewId", resourceName)
            putInt("rawId", rawRes)
            putString("memorySize", "${memorySizeMB}MB")
        }

        LottieManager.reportMemoryUsage(
            resourceName,
            rawRes,
            memorySizeMB
        )
    }

    /**
     * Unregistering first lets `LottieManager` stop monitoring when this was its last view.
     */
    override fun onDetachedFromWindow() {
        if (trackingEnabled) {
            LottieManager.unregisterView(this)
            releaseMemory()
        }
        super.onDetachedFromWindow()
    }

    override fun p() {
        // Show the fallback image instead of playing the animation
        if (loadingFallback || canUseFallback()) {
            releaseMemory()
            restartRepeating()
        } else {
            super.p()
        }
    }

    override fun setAnimation(rawRes: Int) {
        super.setAnimation(rawRes)
        this.rawRes = rawRes
    }

    override fun setFallbackResource(fallbackResource: Int) {
        // Untracked views keep `fallbackRes` at 0, so `loadFallbackResource` never succeeds for
        // them.
        if (trackingEnabled) {
            this.fallbackRes = fallbackResource
        }
        super.setFallbackResource(fallbackResource)
    }

    /**
     * Short-circuit order matters: the Glide load, a side effect, starts only when tracking and
     * the manager flag both allow it.
     */
    private fun canUseFallback() = trackingEnabled && LottieManager.isEnabled() && loadFallbackResource()

    private fun releaseMemory() {
        if (!trackingEnabled) {
            return
        }

        // Recycles each image asset's bitmap and drops the reference, then reports the zeroed
        // size.
        composition?.images?.values?.forEach { asset ->
            asset.bitmap?.recycle()
            asset.bitmap = null
        }

        lottieMemoryBytes = 0L
        updateMemoryUsage()
    }

    /**
     * Views without a resource entry, such as ones with no id, make the lookup throw, so they
     * report as "unknown".
     */
    private fun getResourceName(resources: Resources, id: Int): String = try {
        resources.getResourceEntryName(id)
    } catch (e: RuntimeException) {
        "unknown"
    }

    private fun loadFallbackResource(): Boolean {
        if (fallbackRes == 0) {
            return false
        }

        // Setting the flag sends later `p()` calls straight to the fallback path without loading
        // the image again.
        loadingFallback = true
        Glide.with(context).load(fallbackRes).into(this)
        return true
    }
}
