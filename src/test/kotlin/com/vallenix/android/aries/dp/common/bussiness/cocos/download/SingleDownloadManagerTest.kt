/*
 * Drives SingleDownloadManager against a MockWebServer under Robolectric and checks the
 * DownloadResult sequence it reports. setUp points the provider's registry entries for the net
 * service and logger at local stubs, drops any cached net service so the stub gets built, and
 * starts the server. tearDown cancels the scope, stops the server, deletes the temp directory and
 * puts the saved registry names back. Each test calls download, which pumps the main looper until
 * a Done or Error result arrives or ten seconds pass.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import android.content.Context
import android.os.Looper
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import java.io.File
import java.net.InetAddress
import java.net.URI
import java.nio.file.Files
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import network.NetworkExceptionCallback
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Cocos 2dx resource download (one url per manager, as CocosResManager runs it) against a
 * local server: OkHttp through the HTTP-DNS resolver, the MD5 in the file name checked.
 */
@RunWith(RobolectricTestRunner::class)
class SingleDownloadManagerTest {

    /** No HTTP-DNS answer, so the resolver falls back to the system resolver. */
    class NoHttpDns : IDPNetService {
        override fun init(context: Context) {}
        override fun createOkhttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        /**
         * These throw UnsupportedOperationException, so any use of them during a download shows up
         * as an exception rather than passing silently.
         */
        override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T = throw UnsupportedOperationException()
        override fun <T> createService(baseUrl: String, clazz: Class<T>): T = throw UnsupportedOperationException()
        override fun getCookies(): List<Cookie> = emptyList()
        override fun getAddressByName(host: String, update: Boolean): List<InetAddress>? = null
        override fun getNetworkExceptionHandler(
            enableExceptionToast: Boolean,
            onException: NetworkExceptionCallback
        ): CoroutineExceptionHandler = throw UnsupportedOperationException()
        override fun getCookies(uri: URI): List<Cookie> = emptyList()
    }

    /**
     * A logger stub with no output; extra and extras return the same instance so that chained
     * calls keep working.
     */
    class QuietCLogger : CLogger {
        override fun init(context: Context) {}
        override fun log(vararg items: String) {}
        override fun extra(key: String, value: String?): CLogger = this
        override fun extras(extras: MutableMap<String, String>?): CLogger = this
        override fun log(extras: Map<String, String>, vararg items: String) {}
    }

    private val server = MockWebServer()
    /**
     * A new temp directory per test, since JUnit makes a new instance for each test method, so
     * tests never share files.
     */
    private val dir: File = Files.createTempDirectory("single").toFile()
    /**
     * MainScope dispatches on the main looper, which is why download has to idle the shadow looper
     * before results are delivered.
     */
    private val scope = MainScope()
    /**
     * Every download call in a test appends to this list, and download returns the same list, so a
     * second call in one test would still see the earlier results.
     */
    private val results = mutableListOf<DownloadResult>()
    /**
     * A snapshot of the registry taken before the stubs go in; tearDown restores it.
     */
    private lateinit var savedNames: Map<String, String>

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // Copied rather than aliased, so the puts below don't change the snapshot.
        savedNames = HashMap(DPServiceProvider.interfaceToImplMap)
        DPServiceProvider.interfaceToImplMap[IDPNetService::class.java.canonicalName!!] = NoHttpDns::class.java.name
        DPServiceProvider.interfaceToImplMap[CLogger::class.java.canonicalName!!] = QuietCLogger::class.java.name
        // Drops any already-built net service instance so that the next lookup builds the stub
        // from the new registry entry.
        DPServiceProvider.getServiceInstances().remove(IDPNetService::class.java.canonicalName!!)
        server.start()
    }

    @After
    fun tearDown() {
        // Cancelled before the directory is deleted, so coroutines still running are told to stop
        // first.
        scope.cancel()
        server.shutdown()
        dir.deleteRecursively()
        // Restores the names saved in setUp, then drops the cached instances so that the next
        // lookup builds the registry's own classes.
        DPServiceProvider.interfaceToImplMap.putAll(savedNames)
        DPServiceProvider.getServiceInstances().remove(IDPNetService::class.java.canonicalName!!)
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
    }

    private fun download(name: String): List<DownloadResult> {
        // A new manager per call, with one url each, sharing the test's scope.
        val manager = SingleDownloadManager(scope)
        manager.configure(dir.path, server.url("/cocos/$name").toString(), object : DownloadCallback {
            override fun onDownloadComplete(remoteURL: String, result: DownloadResult) {
                results.add(result)
            }
        })
        manager.start()
        // Polls for up to 10 000 ms. On timeout the loop just ends and the test fails on its own
        // assertions.
        val end = System.currentTimeMillis() + 10_000
        while (results.none { it is DownloadResult.DownloadDone || it is DownloadResult.DownloadError } &&
            System.currentTimeMillis() < end
        ) {
            // Runs the work posted to the main looper, where the scope's coroutines and callbacks
            // run, then sleeps briefly so background work can progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return results
    }

    /**
     * Lowercase hex, two digits per byte, giving the 32-character form the file names carry.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun aFileMatchingItsMd5IsDownloadedAndDone() {
        val body = "lua-scene".toByteArray()
        server.enqueue(MockResponse().setBody(okio.Buffer().write(body)))
        // The body's MD5 sits between the underscore and the extension, and the manager checks the
        // downloaded bytes against it.
        val name = "scene_${md5(body)}.zip"

        val results = download(name)

        // Either a start result or a progress result may come first.
        assertTrue(results.first() is DownloadResult.DownloadStart || results.first() is DownloadResult.DownloadProgress)
        val done = results.last() as DownloadResult.DownloadDone
        assertEquals("lua-scene", done.file.readText())
        // False, because the file came from the server and not from disk.
        assertFalse(done.isAlreadyDownloaded)
    }

    @Test
    fun aBodyWithAnotherMd5IsAnErrorAndLeavesNoFile() {
        server.enqueue(MockResponse().setBody("tampered"))

        // This MD5 doesn't match the body "tampered", so the check fails.
        val results = download("scene_0123456789abcdef0123456789abcdef.zip")

        assertTrue(results.last() is DownloadResult.DownloadError)
        // Exactly one MD5 check result is reported, and it is a failure.
        assertFalse(results.filterIsInstance<DownloadResult.DownloadMd5Check>().single().success)
        // The mismatched download is not left under its final name.
        assertFalse(File(dir, "scene_0123456789abcdef0123456789abcdef.zip").exists())
    }

    @Test
    fun aMatchingFileOnDiskIsDoneWithoutARequest() {
        val body = "cached".toByteArray()
        val name = "cached_${md5(body)}.zip"
        // Written before download runs, so the manager finds a matching file already in place.
        File(dir, name).writeBytes(body)

        val results = download(name)

        assertTrue((results.last() as DownloadResult.DownloadDone).isAlreadyDownloaded)
        // No request was made, so the file on disk was accepted before any network call.
        assertEquals(0, server.requestCount)
    }
}
