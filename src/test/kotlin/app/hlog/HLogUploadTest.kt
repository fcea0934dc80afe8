/*
 * HLogImpl writes log lines into day files under filesDir/hlog, and uploadAllLog zips them and
 * uploads the archive in three steps. First it asks the authorization endpoint, whose path is
 * built from IHostInfo.bucket, for a signed URL. Next it sends the zip to that URL with the
 * returned method and headers. Finally it hands the unsigned object URL to uploadUrlToServer and
 * deletes the files. setUp clears the HLogImpl singleton and registers LocalHostInfo and
 * LocalNetService in DPServiceProvider's instance map, so every request lands on the
 * MockWebServer. Responses are queued in the order the log makes its requests. The upload helper
 * turns the completion callback into a blocking Boolean.
 */
package app.hlog

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.config3.Environment2
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.DPNetFactory
import com.vallenix.android.aries.dp.net.lib.convert.NullOnEmptyConverterFactory
import com.vallenix.horizon.base.service.IHostInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import network.NetworkExceptionCallback
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * The app log is written to day files and uploaded through the OSS server. The host and net
 * services are the test's own, pointing at a local server.
 */
@RunWith(RobolectricTestRunner::class)
class HLogUploadTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be started before setUp asks it for URLs to place in LocalHostInfo.
        server.start()
        // A log that another test of this process started writes to that test's files folder.
        HLogImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val application = RuntimeEnvironment.getApplication()
        // DPServiceProvider.application is set before the services are registered, in the same
        // order as the other tests that use the provider.
        DPServiceProvider.application = application
        // Instances are stored under the interface's canonical name, so lookups return these
        // objects instead of building the app's own implementations.
        DPServiceProvider.getServiceInstances()[IHostInfo::class.java.canonicalName!!] = LocalHostInfo(server.url("/").toString())
        DPServiceProvider.getServiceInstances()[IDPNetService::class.java.canonicalName!!] = LocalNetService()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun logsAreZippedAndUploadedAndKeptWhenTheUploadFails() {
        val reported = mutableListOf<String>()
        // A fresh instance is created after setUp cleared the old one, so its log folder belongs
        // to this test's application.
        val log = HLogImpl.init(RuntimeEnvironment.getApplication()) {
            enabled(true)
            uploadKeyName { "Android_1_7.zip" }
            uploadUrlToServer { reported += it }
        }
        log.info("lesson started", "Classroom", null)
        log.error("player failed", "Video", IllegalStateException("decoder"))

        // First the OSS server refuses the authorization: nothing is reported and the logs stay.
        server.enqueue(MockResponse().setResponseCode(500))
        // The first queued response is the 500 for the authorization request. A failed
        // authorization reports false and never reaches the PUT.
        assertFalse(upload(log))
        assertTrue(reported.isEmpty())
        val logDir = File(RuntimeEnvironment.getApplication().filesDir, "hlog")
        // Both lines were logged on the same day, so they share a single .log file, and the failed
        // upload left it in place.
        assertEquals(1, logDir.listFiles { f -> f.name.endsWith(".log") }!!.size)
        // Consumes the failed authorization request, so that the next takeRequest returns the
        // successful one.
        server.takeRequest()

        // Then it signs the upload and the PUT succeeds.
        val signedUrl = server.url("/oss/horizon-tools-web/user-log/Android_1_7.zip?Signature=abc").toString()
        // The reply gives the URL, content type, method and headers that the upload must use. The
        // header check below shows that canonicalizedOSSHeaders are copied onto the PUT.
        server.enqueue(
            MockResponse().setBody(
                """{"url":"$signedUrl","contentType":"application/zip","method":"PUT","canonicalizedOSSHeaders":{"x-oss-meta-user":"7"}}"""
            )
        )
        server.enqueue(MockResponse().setResponseCode(200))
        assertTrue(upload(log))

        val authorization = server.takeRequest()
        // The key comes from uploadKeyName, and the slash in the directory is URL-encoded as %2F.
        // The directory differs from LocalHostInfo.ossDirectory, while the bucket segment is
        // LocalHostInfo.bucket.
        assertEquals(
            "/vallenix-oss-server/android/buckets/test-bucket/authorization/upload" +
                "?directory=horizon-tools-web%2Fuser-log&key=Android_1_7.zip&useHttps=true",
            authorization.path
        )
        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        assertEquals("/oss/horizon-tools-web/user-log/Android_1_7.zip?Signature=abc", put.path)
        assertEquals("7", put.getHeader("x-oss-meta-user"))
        // All zip entries are concatenated, so the checks below hold whichever entry a line ended
        // up in.
        val text = unzip(put.body)
        assertTrue(text, text.contains("[info] [Classroom] lesson started"))
        // Each line is written as "[level] [tag] message". The throwable's toString starts on the
        // following line.
        assertTrue(text, text.contains("[error] [Video] player failed\njava.lang.IllegalStateException: decoder"))

        // The object URL, without its signature, is handed on; the uploaded files are gone.
        assertEquals(listOf(signedUrl.substringBefore('?')), reported)
        // The temporary zip is removed along with the .log files it was built from.
        assertEquals(0, logDir.listFiles { f -> f.name.endsWith(".log") || f.name.endsWith(".zip") }!!.size)
    }

    @Test
    fun anEmptyUploadReplyWithoutLengthIsASuccess() {
        val log = HLogImpl.init(RuntimeEnvironment.getApplication()) {
            enabled(true)
            uploadKeyName { "Android_1_7.zip" }
            uploadUrlToServer {}
        }
        log.info("lesson started", "Classroom", null)
        val signedUrl = server.url("/oss/horizon-tools-web/user-log/Android_1_7.zip?Signature=abc").toString()
        server.enqueue(
            MockResponse().setBody("""{"url":"$signedUrl","contentType":"application/zip","method":"PUT","canonicalizedOSSHeaders":{}}""")
        )
        // The storage answers the PUT with an empty chunked body, so its length is not known ahead.
        server.enqueue(MockResponse().setChunkedBody("", 1024))
        // The queue holds only the signed-URL reply and the PUT reply, so success here also means
        // no other request was made.
        assertTrue(upload(log))
    }

    /**
     * The first argument to uploadAllLog is passed as an empty lambda. result is written on the
     * callback's thread and read after await, which the latch makes visible to this thread.
     */
    private fun upload(log: HLogImpl): Boolean {
        val done = CountDownLatch(1)
        var result = false
        log.uploadAllLog({}) { success ->
            result = success
            done.countDown()
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    private fun unzip(body: Buffer): String {
        val text = StringBuilder()
        ZipInputStream(body.inputStream()).use { zip ->
            while (zip.nextEntry != null) {
                // readBytes on a ZipInputStream reads only the current entry, up to its end,
                // before nextEntry moves on.
                text.append(zip.readBytes().decodeToString())
            }
        }
        return text.toString()
    }

    /**
     * baseUrl is the server root. horizonHost is derived from it with URI.authority, so it
     * includes the mock server's port, for example "localhost:54321".
     */
    private class LocalHostInfo(override val baseUrl: String) : IHostInfo {
        override fun init(context: Context) {}
        override fun shouldReplaceHorizonHost() = false
        override val horizonHost: String get() = URI(baseUrl).authority
        override val bucket = "test-bucket"
        override val ossDirectory = "horizon-public"
        override val environmentType = Environment2.TEST
    }

    /** The pure service chain the app's net service builds, without its interceptors. */
    private class LocalNetService : IDPNetService {
        /**
         * NullOnEmptyConverterFactory is listed first. Retrofit asks converter factories in the
         * order they were added, so it sees an empty body before Scalars or Gson try to parse it.
         */
        private val factory = DPNetFactory.Builder()
            .setPureConvertFactoryList(
                listOf(NullOnEmptyConverterFactory(), ScalarsConverterFactory.create(), GsonConverterFactory.create())
            )
            .build()

        override fun init(context: Context) {}
        override fun createOkhttpBuilder(): OkHttpClient.Builder = factory.createOkhttpBuilder()
        override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T = factory.createServiceWithPure(baseUrl, clazz)
        override fun <T> createService(baseUrl: String, clazz: Class<T>): T = factory.createService(baseUrl, clazz)
        override fun getCookies(): List<Cookie> = emptyList()
        override fun getAddressByName(host: String, update: Boolean): List<InetAddress>? = null
        override fun getNetworkExceptionHandler(
            enableExceptionToast: Boolean,
            onException: NetworkExceptionCallback
        ): CoroutineExceptionHandler = throw UnsupportedOperationException()
        override fun getCookies(uri: URI): List<Cookie> = emptyList()
    }
}
