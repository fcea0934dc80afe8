/*
 * Runs ClassroomPreDownloadScheduler against a MockWebServer that answers the pre-download request
 * and serves the files it names. setUp swaps the service registry so the net and base-URL services
 * point at the server, and it reports an active Wi-Fi network. Each test then builds the scheduler
 * through scheduler(). tearDown depends on that, because it releases that instance before it
 * cancels the shared scope, stops the classroom lifecycle and shuts the server down. The download
 * test drives the main looper by hand through awaitMain while the downloads run on Dispatchers.IO.
 */
package com.vallenix.horizon.predownload

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import app.init.OkHttpInitializer
import app.init.VideoCacheInitializer
import app.util.file.Md5Helper
import app.cocos.CocosLocalResFileManager
import app.download.CcUnzipTraceReporter
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.base.utils.RoomResourceManager
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.vallenix.horizon.predownload.repository.ClassPreDownloadRepository
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import resourcedb.ResourceDatabaseProvider
import resourceloader.ZipResourceProvider
import service.registry.AppServiceMap

/**
 * The pre-download as the component builds it: on Wi-Fi and outside a class it asks the server
 * for the next lessons' resources and downloads each once; during a class it does not.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomPreDownloadSchedulerTest {

    private val server = MockWebServer()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other work; the scope lives
     * for the whole test and is cancelled only in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server.start()
        // Keeps the server's root, with the "/" that server.url("/") ends in dropped, in
        // ClassListViewModelTest.baseUrl, whose LocalBaseUrlService and LocalNetService are
        // registered below.
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        val app = RuntimeEnvironment.getApplication()
        DPServiceProvider.application = app
        // Copies the registry's class names before any change; tearDown puts this copy back so the
        // swapped services do not carry over into other test classes.
        saved = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        // Drops instances already built, so the next lookup creates them from the class names just
        // set.
        DPServiceProvider.getServiceInstances().clear()
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        // The first request gets an empty JSON object; the download test installs its own
        // dispatcher, which replaces the queue, so this answer is not served there.
        server.enqueue(MockResponse().setBody("{}"))
    }

    private lateinit var saved: Map<String, String>

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().clear()
        DPServiceProvider.getServiceClassNames().putAll(saved)
        DPServiceProvider.getServiceInstances().clear()
        scheduler.release()
        scope.cancel()
        ClassroomLifecycleManager.stop()
        server.shutdown()
    }

    /**
     * Set by scheduler(); every test must call scheduler(), because tearDown calls release() on
     * this field and an unset lateinit throws.
     */
    private lateinit var scheduler: ClassroomPreDownloadScheduler

    private fun scheduler(): ClassroomPreDownloadScheduler {
        val app = RuntimeEnvironment.getApplication()
        val files: CocosLocalResFileManager = ZipResourceProvider.createFileManager(app, CcUnzipTraceReporter())
        scheduler = ClassroomPreDownloadScheduler(
            ClassroomResourceManager(files, ClassroomPresetResourceManager(app, files)),
            ClassroomCommonDownloader(),
            ResourceDownloader(),
            ClassPreDownloadRepository(),
            scope,
            RoomResourceManager(app),
        )
        return scheduler
    }

    @Test
    fun onWifiOutsideAClassTheNextLessonsResourcesAreFetched() {
        scheduler().startListening()

        // Waits up to 10 s for the first request; if none arrives it returns null and the path
        // assertion fails.
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/horizon-class-path/web/android/class-resource/pre-download", request?.path)
    }

    @Test
    fun theNextLessonsFilesAreDownloadedOnceAndKeptAsDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        VideoCacheInitializer().initialize(app)
        OkHttpInitializer().initialize(app)
        // Reports free space on the data directory so that the scheduler's storage check passes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        val zip = File(app.cacheDir, "lesson.zip").apply { writeText("cocos") }
        // The zip is served under a name that holds the MD5 of its own bytes; the audio is the
        // four bytes of "song", and the wait below looks for that length.
        val files = mapOf("/resources/lesson_${Md5Helper.getFileMd5(zip)}.zip" to zip.readBytes(), "/resources/song.mp3" to "song".toByteArray())
        val zipUrl = server.url(files.keys.first()).toString()
        // The list the server returns: one entry of type 3 whose cocos zip is at zipUrl, and one
        // entry of type 1 that points at the audio.
        val list = """{"classResources":[{"resources":[
            {"type":3,"jsonValue":{"cocosId":"1","resources":[{"type":"zip","url":"$zipUrl"}]}},
            {"type":1,"jsonValue":{"url":"${server.url("/resources/song.mp3")}"}}]}]}"""
        server.dispatcher = object : Dispatcher() {
            // Serves a file's bytes when the path names one; every other path, the pre-download
            // request included, gets the list.
            override fun dispatch(request: RecordedRequest) =
                files[request.path]?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setBody(list)
        }
        val audio = File(app.cacheDir, "player_download/song.mp3")
        val dao = ResourceDatabaseProvider.getLocalResourceDao()

        scheduler().startListening()
        // Looks up the stored record through runBlocking on Dispatchers.IO, off the main looper
        // that awaitMain drives.
        val stored = { runBlocking(Dispatchers.IO) { dao.findByUrl(zipUrl) } }
        awaitMain { stored() != null && audio.length() == 4L }
        assertTrue(File(stored()!!.filePath).exists())
        assertEquals(3, server.requestCount) // the list and both files
        // Release and start again: the second run fetches the list once more, but both records are
        // already kept as downloaded, so it asks for no file.
        scheduler.release()
        scheduler.startListening()
        awaitMain { server.requestCount > 3 }
        // awaitMain returns silently on timeout, so this is a one-second window in which a fifth
        // request, a repeated download, would show up.
        awaitMain(1000) { server.requestCount > 4 }

        assertEquals(4, server.requestCount) // the list alone: both are marked downloaded
    }

    /**
     * Checks done every 20 ms and runs the due main-looper tasks on each pass, so results posted
     * to the main thread arrive; on timeout it returns without failing and leaves the verdict to
     * the caller's assertion.
     */
    private fun awaitMain(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun duringAClassNothingIsFetched() {
        // Marks a class as running before the scheduler starts; tearDown stops it again.
        ClassroomLifecycleManager.start()

        scheduler().startListening()

        // One second with no request counts as nothing fetched.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
