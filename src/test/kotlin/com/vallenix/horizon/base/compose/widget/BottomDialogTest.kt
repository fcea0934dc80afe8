package com.vallenix.horizon.base.compose.widget

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BottomDialogTest {

    @Test
    fun showsInItsOwnWindowAndBackAsksToDismiss() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissRequests = 0
        activity.setContent {
            BottomDialog(onDismissRequest = { dismissRequests++ }) {
                Text("choose")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        assertTrue(dialog.isShowing)

        dialog.onBackPressedDispatcher.onBackPressed()
        // The sheet slides out first; the request comes once it is hidden.
        // Frames are stepped until then; a busy machine may need several.
        val end = System.currentTimeMillis() + 10_000
        while (dismissRequests == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(1, dismissRequests)
    }
}
