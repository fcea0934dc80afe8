/*
 * Checks that BottomDialog shows its content in a ComponentDialog window of its own and that back
 * on that dialog ends in a single call to onDismissRequest. The request only comes after the
 * sheet's exit animation, so the test steps the main looper clock frame by frame until the
 * callback fires or a wall-clock limit runs out.
 */
package com.vallenix.horizon.base.compose.widget

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

// A sandbox of its own (a configuration no other test uses): after other Compose tests in the same
// sandbox, the sheet's exit animation never reports that it has finished.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vallenix.horizon.base.compose.widget"])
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

        // ShadowDialog records dialogs as they are shown; the latest one is the sheet's window, so
        // back is sent to its own dispatcher.
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        assertTrue(dialog.isShowing)

        dialog.onBackPressedDispatcher.onBackPressed()
        // The sheet slides out first; the request comes once it is hidden.
        // Frames are stepped until then. Compose's snapshot notifier starts once per process, on the
        // first test's main looper, so the test sends the snapshot notifications itself.
        val end = System.currentTimeMillis() + 10_000
        // The loop is bounded at 10 seconds of real time; each pass flushes pending snapshot
        // changes and then advances the main looper by 100 ms so animation frames run.
        while (dismissRequests == 0 && System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        // Exactly one shows that the request is sent once when the sheet hides, and not on every
        // later frame.
        assertEquals(1, dismissRequests)
    }
}
