/*
 * FrogStash holds events logged before start with a fixed capacity, drops the oldest when full,
 * hands what it kept to drainTo once, and refuses everything afterwards. The second test builds
 * FrogInner with a FrogListener and checks that an event logged through preCreateLog reaches the
 * listener exactly once. It polls isStarted because the start happens off the test thread.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.model.DeviceInfo
import com.bramenia.android.frog.model.FrogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Events logged before frog has started wait in the stash, the newest ones kept, and are handed
 * on once; after that the stash takes nothing more. The interceptor given at init sees each logged event.
 */
@RunWith(RobolectricTestRunner::class)
class FrogStashTest {

    /**
     * Only the url differs between events, so the drained urls show which events were kept and in
     * what order.
     */
    private fun event(url: String) = FrogData(1, "1.0", url, 0L, emptyMap())

    @Test
    fun keepsNewestUntilDrainedThenRefuses() {
        // Capacity 2: adding a third event evicts the first.
        val stash = FrogStash(2)
        assertTrue(stash.stashData(event("/a/b/first")))
        assertTrue(stash.stashData(event("/a/b/second")))
        // stashData returns true even when accepting this event pushes the oldest one out.
        assertTrue(stash.stashData(event("/a/b/third")))

        val drained = mutableListOf<String>()
        stash.drainTo { restore -> restore.forEach { drained += it.url } }

        assertEquals(listOf("/a/b/second", "/a/b/third"), drained)
        // After one drain the stash reports false and keeps nothing, so no later event can be
        // handed on twice.
        assertFalse(stash.stashData(event("/a/b/fourth")))
    }

    @Test
    fun interceptorGivenAtInitSeesLoggedEvent() {
        val app = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<String>()
        val listener = object : FrogListener {
            override fun preCreateLog(data: FrogData) {
                seen += data.url
            }

            override fun process(data: FrogData): FrogData? = data
        }
        // The second argument is a clock lambda fixed at 1000 ms. The listener is passed in at
        // construction rather than added later.
        val inner = FrogInner(
            app, { 1_000L }, "frog-app", "frog-token", false, false, null, 0, null, null,
            DeviceInfo(app), FrogConfig(), listener
        ) {}
        inner.preCreateLog(event("/a/b/first"))
        // Polls for up to 500 × 20 ms, which is ten seconds, until the background start reports
        // isStarted.
        repeat(500) { if (!inner.isStarted()) Thread.sleep(20) }
        inner.dispose()

        // The event was logged before start was confirmed, and it still reaches the listener,
        // exactly once.
        assertEquals(listOf("/a/b/first"), seen)
    }
}
