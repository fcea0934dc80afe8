/*
 * Uses the deprecated system UI visibility listener. When the fullscreen flag is cleared, meaning
 * the bars came back, immersive mode is set again.
 */
package com.vallenix.horizon.base.utils

import android.view.View

/**
 * Keeps a landscape screen (pre-class, replay, the pause dialog) immersive, so that the system bars
 * do not cover the page: the bars are hidden when it is attached, and again
 * each time they come back.
 */
object HandWritingStrokeListener {

    @Suppress("DEPRECATION")
    fun attach(decorView: View?) {
        decorView ?: return
        ImmersiveModeUtils.setImmersive(decorView)
        // A View holds a single such listener, so this replaces any earlier one on the decor view.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                ImmersiveModeUtils.setImmersive(decorView)
            }
        }
    }
}
