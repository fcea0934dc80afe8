/*
 * Runs a mock server in place of the frog host and collects every upload in a blocking queue.
 * start resets Frog's static instance by reflection, starts Frog with the server as its host, and
 * waits until it reports started. receiveUntil then decodes queued uploads until the awaited event
 * has arrived. shutdown stops the server.
 */
package com.bramenia.android.frog

import android.app.Application
import com.bramenia.android.frog.proto.`FrogProto$BatchFrog`
import com.bramenia.android.frog.proto.`FrogProto$Frog`
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull

/**
 * A local frog server that takes every batch, and Frog started with it as its host. Frog is
 * process-wide: a start left by the app or another test is disposed first.
 */
class LocalFrogServer {

    private val server = MockWebServer()
    private val uploads = LinkedBlockingQueue<RecordedRequest>()

    /**
     * The dispatcher is installed before start, so every request, whatever its path, is queued and
     * answered 200.
     */
    fun start(application: Application) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                uploads.add(request)
                return MockResponse().setResponseCode(200)
            }
        }
        server.start()
        val instance = Frog::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as FrogInner?)?.dispose()
        instance.set(null, null)
        // A short cacheUploadInterval of 200 keeps batches arriving well within receiveUntil's
        // 20-second wait.
        Frog.init(
            application, { 1_000L }, "frog-app", "frog-token", false, false,
            config = FrogConfig(frogHost = server.url("/").toString().trimEnd('/'), cacheUploadInterval = 200L)
        )
        // Waits up to 10 seconds, checking every 20 ms, for the new instance to report started.
        // Nothing fails if the deadline passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!(instance.get(null) as FrogInner).isStarted() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    /** The frogs uploaded, batch after batch, up to the first that [last] accepts. */
    fun receiveUntil(last: (`FrogProto$Frog`) -> Boolean): List<`FrogProto$Frog`> {
        // Batches are decoded whole, so the final subList drops any events after the awaited one.
        // For example, if a batch holds A, B, C and last accepts B, the result is A, B.
        val received = mutableListOf<`FrogProto$Frog`>()
        while (received.none(last)) {
            val request = uploads.poll(20, TimeUnit.SECONDS)
            // A poll that times out after 20 seconds returns null and fails here.
            assertNotNull("no frog batch with the awaited event reached the server", request)
            // Every upload must go to /statV4 and carry the app id passed to Frog.init in its
            // X-App-Id header.
            assertEquals("/statV4", request!!.requestUrl!!.encodedPath)
            assertEquals("frog-app", request.getHeader("X-App-Id"))
            val body = GZIPInputStream(request.body.readByteArray().inputStream()).readBytes()
            received += `FrogProto$BatchFrog`.parseFrom(body).frogsList
        }
        return received.subList(0, received.indexOfFirst(last) + 1)
    }

    fun shutdown() = server.shutdown()
}
