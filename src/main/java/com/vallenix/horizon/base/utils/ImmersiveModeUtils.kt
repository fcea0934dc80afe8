/*
 * Sets the deprecated systemUiVisibility flags on a decor view; a null view does nothing.
 */
package com.vallenix.horizon.base.utils

import android.view.View

/**
 * Immersive full screen for the classroom's screens and dialogs: content laid out under the system
 * bars, which stay hidden until the user swipes them in from an edge.
 */
object ImmersiveModeUtils {

    @Suppress("DEPRECATION")
    fun setImmersive(decorView: View?) {
        decorView ?: return
        // The LAYOUT flags keep the content size steady as the bars come and go. IMMERSIVE_STICKY
        // makes bars that were swiped in hide again by themselves.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
