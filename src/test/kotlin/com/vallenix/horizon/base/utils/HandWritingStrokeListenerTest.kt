/*
 * HandWritingStrokeListener.attach hides the status and navigation bars in sticky immersive mode
 * on a decor view, and hides them again whenever the view reports they have come back.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class HandWritingStrokeListenerTest {

    /**
     * The checks mask with these three flags, so any other flags set on the view do not matter.
     */
    private val hidden = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    @Test
    fun theSystemBarsAreHiddenAndHiddenAgainWhenTheyComeBack() {
        val decorView = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView

        HandWritingStrokeListener.attach(decorView)
        assertEquals(hidden, decorView.systemUiVisibility and hidden)

        // Clearing the flags and dispatching a visibility change acts out the bars returning.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        decorView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE)
        assertEquals(hidden, decorView.systemUiVisibility and hidden)
    }
}
