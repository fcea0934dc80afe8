/*
 * Checks VerifyCodeTimer on Robolectric's paused main looper, moving virtual time forward instead
 * of sleeping. tearDown resets the timer because its state outlives each test in the process.
 */
package com.vallenix.horizon.logic.login

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyCodeTimerTest {

    @After
    fun tearDown() {
        VerifyCodeTimer.reset()
    }

    /**
     * After a code is sent the same number waits out the 60 s countdown before it may ask again,
     * while another number may ask at once; the ticks count the seconds down to the end.
     */
    @Test
    fun sameNumberWaitsForTheCountdownAnotherNumberDoesNot() {
        val ticks = mutableListOf<Int>()
        // Set before startTimer so that the first tick, 60, is recorded.
        VerifyCodeTimer.onTick = { ticks.add(it) }
        VerifyCodeTimer.startTimer("13800000000")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(VerifyCodeTimer.canResendFor("13800000000"))
        assertTrue(VerifyCodeTimer.canResendFor("13900000000"))
        assertEquals(60, ticks.first())

        // idleFor moves the looper clock 61 s, one past the 60 s countdown, so the final tick of 0
        // has run by the time of the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0, ticks.last())
        assertTrue(VerifyCodeTimer.canResendFor("13800000000"))
    }

    /** A successful login resets the timer, so the next login may send a code at once. */
    @Test
    fun resetAllowsAnImmediateResend() {
        VerifyCodeTimer.startTimer("13800000000")
        shadowOf(Looper.getMainLooper()).idle()
        VerifyCodeTimer.reset()

        assertTrue(VerifyCodeTimer.canResendFor("13800000000"))
    }
}
