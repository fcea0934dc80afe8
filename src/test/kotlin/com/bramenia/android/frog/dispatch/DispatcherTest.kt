/*
 * Drives the frog Dispatcher with a real heap cache, storage and uploader against a mock server.
 * It checks how the response code decides a batch's fate. After a 503 the batch stays in storage
 * and is sent again until it is taken, while after a 400 it is dropped. Each test starts the
 * server and builds the parts with short intervals. tearDown cancels the dispatcher's timer before
 * closing the server.
 */
package com.bramenia.android.frog.dispatch

import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.cache.HeapDataCacheImpl
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.proto.`FrogProto$BatchFrog`
import com.bramenia.android.frog.proto.`FrogProto$Frog`
import com.bramenia.android.frog.upload.UploaderImpl
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The frog dispatcher keeps a batch the server failed to take and sends it again on the retry
 * tick; a batch the server refuses as bad is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class DispatcherTest {

    private val server = MockWebServer()
    /**
     * Kept so tearDown can cancel the timer of whichever dispatcher start built.
     */
    private var dispatcher: Dispatcher? = null

    @After
    fun tearDown() {
        dispatcher?.cancelTimer()
        server.shutdown()
    }

    private fun start(): Pair<Dispatcher, StorageImpl> {
        server.start()
        // Short intervals let both the first upload and the retry happen within the tests' waits.
        val config = FrogConfig(cacheUploadInterval = 100L, retryUploadInterval = 300L)
        // The storage is returned along with the dispatcher so the tests can inspect it with peek.
        val storage = StorageImpl(RuntimeEnvironment.getApplication(), { 5_000L }, false)
        val uploader = UploaderImpl(
            server.url("/statV4").toString(), false, "frog-app", "frog-token", { 5_000L }, true, config
        )
        return Dispatcher(HeapDataCacheImpl(config), uploader, storage, config).also { dispatcher = it } to storage
    }

    /**
     * A frog with only url and seqId set; the url is what the tests compare.
     */
    private fun frog(url: String) = `FrogProto$Frog`.newBuilder().setUrl(url).setSeqId(1L).build()

    /**
     * Decompresses an upload body and lists the urls of the frogs in its batch.
     */
    private fun urls(body: ByteArray) =
        `FrogProto$BatchFrog`.parseFrom(GZIPInputStream(body.inputStream()).readBytes()).frogsList.map { it.url }

    @Test
    fun failedBatchIsStoredAndRetriedUntilTaken() = runBlocking {
        // Responses are served in order: the first upload gets 503 and the retry gets 200.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(200))
        val (dispatcher, storage) = start()

        dispatcher.submitData(frog("/event/home/enter"))

        val first = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull(first)
        assertEquals(listOf("/event/home/enter"), urls(first!!.body.readByteArray()))
        val retried = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull("the failed batch was not sent again", retried)
        assertEquals(listOf("/event/home/enter"), urls(retried!!.body.readByteArray()))
        // Taken on the retry, so storage lets it go.
        var left = storage.peek(10, -1).first
        // Storage lets the batch go only after the retry's response, so it is polled every 50 ms
        // for up to 5 seconds until peek finds nothing.
        val deadline = System.currentTimeMillis() + 5_000
        while (left != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            left = storage.peek(10, -1).first
        }
        assertNull(left)
    }

    @Test
    fun refusedBatchIsDropped() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400))
        val (dispatcher, storage) = start()

        dispatcher.submitData(frog("/event/home/bad"))

        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS))
        // Gives the dispatcher time to handle the 400 before storage is checked.
        Thread.sleep(200)
        assertNull(storage.peek(10, -1).first)
        // The 700 ms wait covers the retry interval set in start, so a kept batch would show up
        // here as a second request.
        assertNull("a refused batch was sent again", server.takeRequest(700, TimeUnit.MILLISECONDS))
    }
}
