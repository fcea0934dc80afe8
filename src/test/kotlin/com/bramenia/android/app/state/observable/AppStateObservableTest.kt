/*
 * Checks that an app-state observer is told only when the app as a whole moves between foreground
 * and background. The process-wide observable is reset by reflection before the observer is added.
 * Two activities are then started and stopped, and the Booleans the observer received are compared
 * in the order they arrived.
 */
package com.bramenia.android.app.state.observable

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStateObservableTest {

    @Test
    fun observersHearOnlyForegroundTransitions() {
        val seen = mutableListOf<Boolean>()
        val observer = StateObserver { seen += it }
        // The observable is process-wide: one left by an earlier test (frog's usage timer) is
        // bound to that test's application.
        AppStateObservable::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppStateObservable.getInstance(RuntimeEnvironment.getApplication()).addObserver(observer)

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // A second activity on top keeps the app in the foreground: no new event.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Stopping the lower activity while the upper one is still started leaves the app in the
        // foreground, so no event is sent.
        first.stop()
        second.stop()

        assertEquals(listOf(false, true, false), seen)
    }
}
