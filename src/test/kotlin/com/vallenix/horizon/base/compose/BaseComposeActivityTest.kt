/*
 * Checks that a BaseComposeActivity subclass asks for sensor landscape while it lives and goes
 * back to unspecified once destroyed. LandscapeScreen supplies the only member the base requires,
 * its Content composable.
 */
package com.vallenix.horizon.base.compose

import android.content.pm.ActivityInfo
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseComposeActivityTest {

    class LandscapeScreen : BaseComposeActivity() {
        @Composable
        override fun Content() {
            Text("回放")
        }
    }

    @Test
    fun aComposeScreenIsLockedToSensorLandscapeUntilItIsDestroyed() {
        // Only create and start run here; resume is not needed for the orientation request.
        val controller = Robolectric.buildActivity(LandscapeScreen::class.java).create().start()

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, controller.get().requestedOrientation)

        // The same controller steps on to stop and destroy, and its activity is read again
        // afterwards.
        controller.stop().destroy()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, controller.get().requestedOrientation)
    }
}
