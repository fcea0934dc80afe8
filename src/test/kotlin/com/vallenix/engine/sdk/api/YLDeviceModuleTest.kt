/*
 * Tests that YLDeviceModule refuses every call while no device module exists (-1, null or false),
 * and that a created module records the microphone between its start and stop calls. YLInit must
 * run before CreateDeviceModule. The PCM callback counts the bytes delivered, and the test
 * compares that count with the time that actually passed.
 */
package com.vallenix.engine.sdk.api

import com.velvovan.engine.api.YLInit
import com.velvovan.engine.api.YLInitConfig
import com.velvovan.engine.api.YLLogCallback
import com.velvovan.engine.api.YLUserConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

/**
 * The microphone recording that the voice record screen drives through YLDeviceModule. The
 * engine's native device is the stand-in (stubs/engine_jni), whose microphone records and hears
 * silence, so silent PCM (16 kHz, mono, 16 bit) arrives for as long as it records.
 */
@RunWith(RobolectricTestRunner::class)
class YLDeviceModuleTest {

    /**
     * Atomic because PCM arrives while the test thread sleeps, that is, from another thread.
     */
    private val pcm = AtomicInteger()
    private val capture = object : MicrophoneRecordingCallback {
        override fun onMicrophoneRecordedPcmData(data: ByteArray, length: Int) { pcm.addAndGet(length) }
        override fun onMicrophoneRecordedAacData(aacData: ByteArray, offset: Int, length: Int) {}
        override fun onMicrophoneRecordedIsacData(isacData: ByteArray, offset: Int, length: Int) {}
        override fun onMicrophoneRecordedOpusData(opusData: ByteArray, offset: Int, length: Int) {}
        override fun onNoSpeechTimeoutEvent() {}
    }

    @After
    fun tearDown() {
        // Leaves no module for the next test; when none exists the call returns -1, which is
        // ignored here.
        YLDeviceModule.DestroyDeviceModule()
    }

    private fun initEngine() {
        YLInit.init(YLInitConfig(RuntimeEnvironment.getApplication(), YLUserConfig(1), 1400, 1), object : YLLogCallback {
            override fun onLogMessage(message: String?) {}
            override fun onLogMessage(message: String?, params: HashMap<*, *>?) {}
        })
    }

    @Test
    fun withoutADeviceModuleEveryCallIsRefused() {
        assertEquals(-1, YLDeviceModule.startRecordingMicrophone(capture))
        assertNull(YLDeviceModule.stopRecordingMicrophone())
        assertFalse(YLDeviceModule.isAudioRecording())
        assertEquals(-1, YLDeviceModule.DestroyDeviceModule())
    }

    @Test
    fun aRecordingRunsFromStartToStopAndDeliversSoundForTheTimeRecorded() {
        initEngine()
        assertEquals(0, YLDeviceModule.CreateDeviceModule(object : YLDeviceCallback {}))
        // Creating while a module already exists still returns 0.
        assertEquals(0, YLDeviceModule.CreateDeviceModule(object : YLDeviceCallback {}))

        val started = System.nanoTime()
        assertEquals(0, YLDeviceModule.startRecordingMicrophone(capture))
        assertTrue(YLDeviceModule.isAudioRecording())
        Thread.sleep(1_000)
        assertNotNull(YLDeviceModule.stopRecordingMicrophone())
        val recordedMs = (System.nanoTime() - started) / 1_000_000
        assertFalse(YLDeviceModule.isAudioRecording())
        // 16 kHz × 1 channel × 2 bytes is 32,000 bytes/s, or 32 bytes per ms, so 32,000 bytes maps
        // to 1000 ms; the tolerance is 250 ms.
        assertEquals(recordedMs.toDouble(), pcm.get() / 32.0, 250.0)
        assertEquals(0, YLDeviceModule.DestroyDeviceModule())
        // The module is gone after the first destroy, so a second destroy is refused.
        assertEquals(-1, YLDeviceModule.DestroyDeviceModule())
    }
}
