/*
 * Tests the stash's capacity and its one-time drain. With room for two, three stashed events leave
 * the newest two, which are drained in the order they came. Stashing after the drain is refused.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Events logged before frog has started wait in the stash, the newest ones kept, and are handed
 * on once; after that the stash takes nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class FrogStashTest {

    private fun event(url: String) = FrogData(1, "1.0", url, 0L, emptyMap())

    @Test
    fun keepsNewestUntilDrainedThenRefuses() {
        // The capacity is 2, so the third stashData drops the oldest event and still returns true.
        val stash = FrogStash(2)
        assertTrue(stash.stashData(event("/a/b/first")))
        assertTrue(stash.stashData(event("/a/b/second")))
        assertTrue(stash.stashData(event("/a/b/third")))

        val drained = mutableListOf<String>()
        stash.drainTo { restore -> restore.forEach { drained += it.url } }

        assertEquals(listOf("/a/b/second", "/a/b/third"), drained)
        assertFalse(stash.stashData(event("/a/b/fourth")))
    }
}
