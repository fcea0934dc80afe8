/*
 * Launches each pre-class activity with an intent carrying a classroom link and drives it to its
 * end. It then checks that the next started activity is the classroom with the same data and that
 * the pre-class activity is finishing. setUp swaps the CLogger service class for QuietLogger,
 * drops any cached instance and remembers the previous class name. tearDown restores that name, or
 * removes the entry if there was none, and drops the instance again so the next lookup builds the
 * restored logger.
 */
package com.vallenix.horizon.pre_class

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.ComposeScreen
import com.vallenix.horizon.R
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import com.vallenix.horizon.voice_record.FinishRecordingReason
import com.vallenix.horizon.voice_record.VoiceRecordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The pre-class screens as their manifest entries open them, each ending in the classroom with the link it was given. */
@RunWith(RobolectricTestRunner::class)
class PreClassActivitiesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The lessonId query rides in the data URI and must reach the classroom intent unchanged.
     */
    private val link = Uri.parse("dev://horizon/classroom?lessonId=7")
    private val logger = CLogger::class.java.canonicalName!!
    private var loggerName: String? = null

    @Before
    fun setUp() {
        loggerName = DPServiceProvider.getServiceClassNames()[logger]
        DPServiceProvider.getServiceClassNames()[logger] = QuietLogger::class.java.name
        DPServiceProvider.getServiceInstances().remove(logger)
    }

    @After
    fun tearDown() {
        if (loggerName == null) DPServiceProvider.getServiceClassNames().remove(logger) else DPServiceProvider.getServiceClassNames()[logger] = loggerName!!
        DPServiceProvider.getServiceInstances().remove(logger)
    }

    @Test
    fun voiceCollectionGoesThroughItsThreeStepsToTheClassroom() {
        val intent = Intent(context, PreClassVoiceCollectActivity::class.java).setData(link)
        val activity = Robolectric.buildActivity(PreClassVoiceCollectActivity::class.java, intent).setup().get()
        // Every step name from the enum must be on screen at once, so the screen lists all three
        // steps and not only the current one.
        val steps = PreClassVoiceCollectStep.entries.map { activity.getString(it.nameRes) }
        assertTrue(ComposeScreen.texts(activity).containsAll(steps))

        // The engine stand-in's microphone records a silent take; the report of its save moves the step on.
        val recorder = ViewModelProvider(activity)[VoiceRecordViewModel::class.java]
        // The take is recorded into the activity's own files directory.
        recorder.startRecording(activity.filesDir)
        recorder.stopRecording(FinishRecordingReason.Manual)
        recorder.reportSaveResult(true)
        // Idling delivers the save report to the UI, so the next-step button can be tapped.
        ShadowLooper.idleMainLooper()
        // Buttons are found by their string labels: next step first, then start class.
        ComposeScreen.tap(activity, activity.getString(R.string.pre_class_voice_collect_next_step))
        ComposeScreen.tap(activity, activity.getString(R.string.pre_class_voice_collect_start_class))

        // Robolectric records the start without running the classroom, so its intent can be
        // inspected here.
        val classroom = shadowOf(activity).nextStartedActivity
        assertEquals(DemoClassroomActivity::class.java.name, classroom.component!!.className)
        assertEquals(link, classroom.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theReadyButtonOfThePreparePageEntersTheClassroom() {
        val intent = Intent(context, PreClassPrepareActivity::class.java).setData(link)
        val activity = Robolectric.buildActivity(PreClassPrepareActivity::class.java, intent).setup().get()

        // The ready button is a classic view found by id, unlike the Compose screen in the voice
        // collection test.
        activity.findViewById<android.view.View>(R.id.btn_ready).performClick()

        val classroom = shadowOf(activity).nextStartedActivity
        assertEquals(DemoClassroomActivity::class.java.name, classroom.component!!.className)
        assertEquals(link, classroom.data)
        assertTrue(activity.isFinishing)
    }
}
