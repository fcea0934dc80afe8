/*
 * Checks that the pressable layout dims to the alpha given by the tutor_pressAlpha attribute on
 * touch down and returns to full alpha on cancel. It also checks that touches are ignored while
 * the view is disabled.
 */
package com.bramenia.android.common.widget.pressable

import android.view.MotionEvent
import com.vallenix.horizon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PressableConstraintLayoutTest {

    /**
     * A single-pointer event at (1, 1) with zero down and event times, so only the action varies
     * between calls.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0)

    @Test
    fun pressDimsToTheStyledAlphaAndReleaseRestoresIt() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tutor_pressAlpha, "0.4")
            .build()
        val view = PressableConstraintLayout(RuntimeEnvironment.getApplication(), attrs)

        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN))
        assertEquals(0.4f, view.alpha, 0.001f)
        // Cancel serves as the release here and brings alpha back to 1.
        view.onTouchEvent(touch(MotionEvent.ACTION_CANCEL))
        assertEquals(1f, view.alpha, 0.001f)

        // A disabled view keeps the alpha it has.
        view.isEnabled = false
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN))
        assertEquals(1f, view.alpha, 0.001f)
    }
}
