/*
 * Tests the persister for failed log batches. A stored batch of a header followed by entries is
 * read back in batches that never exceed a byte limit, each starting with the header. Rows are
 * deleted by the ids a read returns. When the limit leaves no room for an entry, the read yields
 * an empty batch and no ids.
 */
package com.bramenia.android.common.log.persist

import com.bramenia.android.carp.proto.`CarpProto$Header`
import com.bramenia.android.carp.proto.`CarpProto$KeyValue`
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.utils.entryToBytes
import com.bramenia.android.common.log.utils.headerToBytes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Failed batches kept in Room come back in size-limited batches, each opened by its header. */
@RunWith(RobolectricTestRunner::class)
class CommonLogPersisterTest {

    /**
     * One header carrying a userId key-value, encoded once and reused as the prefix of every
     * stored and expected batch.
     */
    private val header = `CarpProto$Header`.newBuilder()
        .addAllKeyValues(listOf(`CarpProto$KeyValue`.newBuilder().setKey("userId").setValue("7").build()))
        .build().headerToBytes()

    private fun entry(url: String) = CommonLog.Builder(url).build().toProto().entryToBytes()

    @Test
    fun storedBatchIsReadBackWithinTheLimitAndRemovedById() = runBlocking {
        val persister = CommonLogPersister(RuntimeEnvironment.getApplication(), false)
        val first = entry("/a")
        val second = entry("/b")
        // put takes a batch as the header bytes followed by each entry's bytes, and reports
        // success as true.
        assertTrue(persister.put(header + first + second))

        // Only the header and the first entry fit: the second waits for the next batch.
        val (batch, ids) = persister.peek(10, header.size + first.size)
        assertArrayEquals(header + first, batch)
        assertEquals(1, ids.size)

        // Removing the one returned id deletes only the first entry, so the next read starts again
        // with the header and the second entry.
        assertTrue(persister.remove(ids))
        val (rest, restIds) = persister.peek(10, 1_000)
        assertArrayEquals(header + second, rest)

        persister.remove(restIds)
        // With every row removed, the batch is null rather than empty.
        assertNull(persister.peek(10, 1_000).first)
    }

    @Test
    fun nothingIsReturnedWhenTheHeaderAndFirstEntryDoNotFit() = runBlocking {
        val persister = CommonLogPersister(RuntimeEnvironment.getApplication(), false)
        persister.put(header + entry("/a"))

        // A limit equal to the header size leaves no room for any entry, so the batch is empty,
        // not null, and there are no ids.
        val (batch, ids) = persister.peek(10, header.size)
        assertEquals(0, batch!!.size)
        assertTrue(ids.isEmpty())
    }
}
