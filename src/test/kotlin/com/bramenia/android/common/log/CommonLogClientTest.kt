/*
 * Runs the common log client end to end against a local server. An error logged through the uni
 * logger must reach the server's stream endpoint inside a gzip-compressed batch. It must also be
 * written to the day's offline file. A dispatcher queues only stream requests, and the client is
 * started with the server as its sole host. The test then waits first on that queue and then on
 * the file.
 */
package com.bramenia.android.common.log

import app.state2.CommonStateHolder
import com.bramenia.android.carp.proto.`CarpProto$Entry`
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.offline.OfflineStorage
import com.bramenia.android.common.log.utils.splitAsCommonLog
import com.bramenia.android.uni.logger.InfraCategory
import com.google.protobuf.CodedInputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonLogClientTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = runBlocking {
        // Stops the process-wide client so that a later test does not inherit this one's start.
        stopCommonLogClient()
        server.shutdown()
    }

    /**
     * Decompresses an upload body, splits it into typed records and keeps only the entries. For
     * each entry it skips the first byte, reads a varint length, and parses that many following
     * bytes as an Entry.
     */
    private fun entries(body: ByteArray): List<`CarpProto$Entry`> =
        GZIPInputStream(body.inputStream()).readBytes().splitAsCommonLog()
            .filter { it.first == DataType.ENTRY }
            .map { (_, record) ->
                val input = CodedInputStream.newInstance(record)
                input.readRawByte()
                `CarpProto$Entry`.parseFrom(input.readRawBytes(input.readRawVarint32()))
            }.toList()

    /** The uni logger's error goes online to the log server in a batch, and its offline copy to the day's file. */
    @Test
    fun uniLoggerErrorIsUploadedAndWrittenOffline() = runBlocking {
        val streams = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only stream uploads are queued. Every request, on any path, is answered 200 with
                // an empty JSON object, so the client sees each call succeed.
                if (request.path!!.startsWith("/tutor-clog/android/log/v2/stream")) streams.add(request)
                return MockResponse().setResponseCode(200).setBody("{}")
            }
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // The last argument, 12, is the value later expected as the productId query parameter of
        // every batch.
        CommonStateHolder.initialize(context, 7, "device-1", "1.0.0", 12)
        // The client is process-wide: a start left by another test is stopped first.
        stopCommonLogClient()
        // The host list holds the server URL without its trailing slash. join waits until the
        // start has finished, so the error below is logged to a running client.
        CommonLogClient.init(
            context, { 1_000L }, false, CommonStateHolder.observable,
            listOf(server.url("/").toString().trimEnd('/'))
        ).join()

        InfraCategory.INSTANCE.logError("/infra/test/failed") { "boom" }

        // Batches without this entry may arrive first, so requests are taken until one holds an
        // entry with the logged URL. Each poll waits up to 20 seconds, and a timeout fails at the
        // assertNotNull.
        var entry: `CarpProto$Entry`? = null
        while (entry == null) {
            val request = streams.poll(20, TimeUnit.SECONDS)
            assertNotNull("no batch with the entry reached the log server", request)
            assertEquals("12", request!!.requestUrl!!.queryParameter("productId"))
            entry = entries(request.body.readByteArray()).firstOrNull { it.url == "/infra/test/failed" }
        }
        // The text returned by the message lambda is stored under the _message key.
        val values = entry!!.keyValuesList.associate { it.key to it.value }
        assertEquals("boom", values["_message"])

        // The offline copy is written apart from the upload, so the file is re-read every 100 ms
        // for up to 5 seconds until it mentions the URL.
        val file = OfflineStorage.fileForDate(context)
        var text = ""
        val deadline = System.currentTimeMillis() + 5_000
        while (!text.contains("/infra/test/failed") && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            text = if (file.exists()) file.readText() else ""
        }
        assertTrue("offline copy missing: $text", text.contains("/infra/test/failed"))
    }
}
