/*
 * Runs CommonComposeContent inside a plain ComponentActivity and reads, from within its content
 * lambda, the UiScale and the LocalDensity it provides. compose() returns the seen scale and the
 * seen density divided by the activity's own display density. At a base density of 2 with scale
 * 1.5, for example, a scaled density of 3 comes out as 1.5.
 */
package com.vallenix.horizon.base.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalDensity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonComposeContentTest {

    private fun compose(useScaleLayout: Boolean, scale: Float): Pair<Float, Float> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val baseDensity = activity.resources.displayMetrics.density
        // Both start at 0 so that a composition that never ran fails the comparison.
        var seenScale = 0f
        var seenDensity = 0f
        activity.setContent {
            CommonComposeContent(useScaleLayout = useScaleLayout, scale = scale) {
                seenScale = UiScale.current
                seenDensity = LocalDensity.current.density
            }
        }
        // Idling the main looper lets the first composition run, which fills seenScale and
        // seenDensity.
        shadowOf(Looper.getMainLooper()).idle()
        return seenScale to seenDensity / baseDensity
    }

    @Test
    fun scaleLayoutScalesDensityAndUiScale() {
        assertEquals(1.5f to 1.5f, compose(useScaleLayout = true, scale = 1.5f))
    }

    @Test
    fun withoutScaleLayoutOnlyUiScaleChanges() {
        // With useScaleLayout false the density is left alone, giving a ratio of 1, while UiScale
        // still carries the scale of 2.
        assertEquals(2f to 1f, compose(useScaleLayout = false, scale = 2f))
    }
}
