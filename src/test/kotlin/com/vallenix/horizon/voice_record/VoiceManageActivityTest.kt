/*
 * Drives the voice management page against a local MockWebServer, which answers requests in the
 * order its responses are enqueued. setUp saves the registered class names for the base URL, net
 * and log services, then points them at local implementations and drops any instances already
 * built for those keys. tearDown puts back each saved name, or removes the key where none existed.
 * The test waits for the stored voice to show, records a one-second take and checks its WAV length
 * against wall-clock time. It then saves the take and reads the four requests back in the order
 * the code must send them: audio URL, upload URL, PUT upload and update.
 */
package com.vallenix.horizon.voice_record

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.ComposeScreen
import com.vallenix.horizon.R
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.service_impl.network.DPNetServiceImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The voice page as its manifest entry opens it, with the app's net service pointed at a local server in place of the profile service. */
@RunWith(RobolectricTestRunner::class)
class VoiceManageActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Canonical names used as keys in the service registry; setUp indexes them 0 to 2 and tearDown
     * zips them with names, so the order of the three must stay fixed.
     */
    private val services = listOf(IBaseUrlService::class.java, IDPNetService::class.java, CLogger::class.java).map { it.canonicalName!! }
    /**
     * Class names registered before the test, in the same order as services; a null entry means
     * the key was absent, and tearDown removes it again instead of writing a name.
     */
    private var names = listOf<String?>()

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().removeSuffix("/")
        // The snapshot has to be taken before the three writes below, or tearDown would restore
        // the test's own names.
        names = services.map { DPServiceProvider.getServiceClassNames()[it] }
        DPServiceProvider.getServiceClassNames()[services[0]] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[services[1]] = DPNetServiceImpl::class.java.name
        DPServiceProvider.getServiceClassNames()[services[2]] = QuietLogger::class.java.name
        // Without this, instances built from the old class names would remain in the instance map
        // alongside the new names.
        services.forEach { DPServiceProvider.getServiceInstances().remove(it) }
    }

    @After
    fun tearDown() {
        services.zip(names).forEach { (service, name) ->
            if (name == null) DPServiceProvider.getServiceClassNames().remove(service) else DPServiceProvider.getServiceClassNames()[service] = name
            DPServiceProvider.getServiceInstances().remove(service)
        }
        // Media info and data sources are held in static state that outlives one test, so the
        // duration added below is cleared here.
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
        server.shutdown()
    }

    /**
     * Runs pending main-looper tasks, then checks the condition, up to 250 times with 20 ms sleeps
     * in between, which is about 5 s of waiting plus idle time before it fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }

        throw AssertionError("timed out")
    }

    /**
     * The code is sent as a JSON string, so envelope(200, "\"x\"") gives
     * {"code":"200","msg":"","data":"x"}; data is inserted raw and must already be valid JSON.
     */
    private fun envelope(code: Int, data: String) = MockResponse().setBody("""{"code":"$code","msg":"","data":$data}""")

    @Test
    fun theStoredVoicePlaysANewTakeIsRecordedAndItsUploadFailsTheQualityCheck() {
        val stored = server.url("/voice/stored.wav").toString()
        // Gives the stored URL a 3000 ms duration with no preparation delay, which the page then
        // shows as "3s".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(stored)), ShadowMediaPlayer.MediaInfo(3_000, 0))
        // First response: the audio-url answer, whose data is the stored URL as a JSON string.
        server.enqueue(envelope(200, "\"$stored\""))
        val activity = Robolectric.buildActivity(VoiceManageActivity::class.java).setup().get()
        val recorder = ViewModelProvider(activity)[VoiceRecordViewModel::class.java]
        waitFor { recorder.uiStateFlow.value == VoiceRecordUiState.VoiceRecordUiStateRecording(Uri.parse(stored)) }
        assertTrue(ComposeScreen.texts(activity).containsAll(listOf(activity.getString(R.string.voice_manage_title), "3s")))

        // Record again for a second: the engine stand-in's microphone hears silence, so the take is a silent WAV that long.
        ComposeScreen.tap(activity, activity.getString(R.string.voice_collect_re_record))
        // Taken before startRecording so that recordedMs spans the whole take, including start and
        // stop overhead.
        val started = System.nanoTime()
        recorder.startRecording(activity.filesDir)
        assertEquals(VoiceRecordUiState.Recording, recorder.uiStateFlow.value)
        Thread.sleep(1_000)
        recorder.stopRecording(FinishRecordingReason.Manual)
        val recordedMs = (System.nanoTime() - started) / 1_000_000
        // The take is written to a fixed file name in filesDir, so each recording replaces the
        // previous one.
        val take = File(activity.filesDir, "voice_collect.wav")
        assertEquals(VoiceRecordUiState.VoiceRecordUiStateRecording(Uri.fromFile(take), true), recorder.uiStateFlow.value)
        // The first 44 bytes are the canonical little-endian WAV header.
        val header = ByteBuffer.wrap(take.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        // Offset 40 holds the data size and offset 28 the byte rate, so size × 1000 / rate is the
        // length in ms; for example, 32000 bytes at 32000 bytes/s gives 1000 ms, which must be
        // within 250 ms of the measured time.
        assertEquals(recordedMs.toDouble(), header.getInt(40) * 1000.0 / header.getInt(28), 250.0)

        // The take goes to the pre-signed URL that the server answers; the update fails the quality check.
        server.enqueue(envelope(200, """{"uploadId":"u1","uploadUrl":"${server.url("/oss/take.wav?signature=s")}","method":"PUT","contentType":"audio/wav"}"""))
        // An empty 200 response answers the PUT of the take.
        server.enqueue(MockResponse())
        // Code 10000 with fail reasons is the update answer, after which the quality-check dialog
        // must appear.
        server.enqueue(envelope(10000, """{"failReasons":["noisy","too short"],"tipText":"Find a quiet room"}"""))
        assertTrue(recorder.saveVoice())
        waitFor { activity.supportFragmentManager.fragments.any { it is QualityCheckFailDialog } }

        // takeRequest blocks until the next recorded request, so these calls read the requests in
        // the order they were sent.
        assertEquals("/horizon-profile/android/voice/audio-url", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("/horizon-profile/android/generate-upload-voice-url", server.takeRequest().requestUrl!!.encodedPath)
        val upload = server.takeRequest()
        // Method, path and signature are joined into one string so a mismatch shows all three at
        // once.
        assertEquals("PUT /oss/take.wav s", "${upload.method} ${upload.requestUrl!!.encodedPath} ${upload.requestUrl!!.queryParameter("signature")}")
        assertEquals("audio/wav", upload.getHeader("Content-Type"))
        // The uploaded body must match the take file byte for byte.
        assertArrayEquals(take.readBytes(), upload.body.readByteArray())
        val update = server.takeRequest()
        assertEquals("/horizon-profile/android/voice/update/v3", update.requestUrl!!.encodedPath)
        // The update must carry the uploadId taken from the upload-URL answer.
        assertTrue(update.body.readUtf8().contains("\"uploadId\":\"u1\""))
    }
}
