/*
 * Drives a SmartLessonVideoView through the view model's states, with Robolectric's
 * ShadowMediaPlayer standing in for real playback. The shadow knows only the media registered for
 * the test url. A load prepares it, a play starts it, the activity's pause and resume move it
 * between PAUSED and STARTED, and keyed pause requests resume playback only once every key is
 * released. Each test idles 10 ms of main-looper time after each step, so the player's callbacks
 * reach the view model before the assert.
 */
package com.vallenix.horizon.live.classroom.layer.video.view

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.common.util.AppGlobals
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartLessonVideoViewTest {

    /**
     * This address is only a key for the shadow player's media table and is never fetched.
     */
    private val url = "https://media.example/lesson.mp4"

    @After
    fun tearDown() {
        // Clears the shadow player's registered media and data sources, so one test's media info
        // does not carry into the next.
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    /**
     * Advances the main looper's clock by 10 ms, so the callbacks the shadow player schedules run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun showVideoView(): Pair<ActivityController<FragmentActivity>, SmartLessonVideoView> {
        val context = RuntimeEnvironment.getApplication()
        AppGlobals.application = context
        DPServiceProvider.application = context
        // CLogger is resolved to TestRoom's quiet logger, so the view's logging needs no real log
        // service.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = TestRoom.QuietCLogger::class.java.name
        // The shadow player reports this url as 5000 ms long with no preparation delay, which is
        // where the totalTime of 5000 comes from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(5000, 0))
        // setup() takes the activity to resumed, and the controller is returned so tests can pause
        // and resume it later.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = SmartLessonVideoView(controller.get())
        controller.get().setContentView(view)
        idle()
        return controller to view
    }

    @Test
    fun aLoadedLessonVideoPlaysOnPlayPausesInTheBackgroundAndResumesInFront() {
        val (controller, view) = showVideoView()

        view.loadVideo(7, url)
        idle()
        assertEquals(AriesVideoState.PREPARED, view.videoViewModel.videoState)
        assertEquals(5000L, view.videoViewModel.totalTime)

        view.playVideo()
        idle()
        assertEquals(AriesVideoState.STARTED, view.videoViewModel.videoState)

        // Pausing the activity's lifecycle pauses the playing video.
        controller.pause()
        idle()
        assertEquals(AriesVideoState.PAUSED, view.videoViewModel.videoState)

        controller.resume()
        idle()
        assertEquals(AriesVideoState.STARTED, view.videoViewModel.videoState)
    }

    @Test
    fun playbackResumesOnlyWhenEveryPauseKeyIsReleasedAndToggleFollowsTheState() {
        val (_, view) = showVideoView()
        val vm = view.videoViewModel
        view.loadVideo(7, url)
        idle()
        view.playVideo()
        idle()

        // Two pause keys, "dialog" and "question", are both held.
        vm.sendEvent(SLVideoAction.PauseAndRecordState(true, "dialog"))
        idle()
        vm.sendEvent(SLVideoAction.PauseAndRecordState(true, "question"))
        idle()
        assertEquals(AriesVideoState.PAUSED, vm.videoState)
        // Releasing "dialog" alone leaves "question" holding the pause.
        vm.sendEvent(SLVideoAction.PauseAndRecordState(false, "dialog"))
        idle()
        assertEquals(AriesVideoState.PAUSED, vm.videoState)
        vm.sendEvent(SLVideoAction.PauseAndRecordState(false, "question"))
        idle()
        assertEquals(AriesVideoState.STARTED, vm.videoState)

        // The toggle receives the current state and flips it: STARTED becomes PAUSED, and PAUSED
        // becomes STARTED on the next call.
        vm.sendEvent(SLVideoAction.ToggleAction(vm.videoState))
        idle()
        assertEquals(AriesVideoState.PAUSED, vm.videoState)
        vm.sendEvent(SLVideoAction.ToggleAction(vm.videoState))
        idle()
        assertEquals(AriesVideoState.STARTED, vm.videoState)
    }

    @Test
    fun aSecondLoadWithoutReleaseLoadsTheNextVideo() {
        val (_, view) = showVideoView()

        view.loadVideo(7, url)
        idle()
        // A second id with the same url, loaded with no release in between, reaches PREPARED
        // again.
        view.loadVideo(8, url)
        idle()
        assertEquals(AriesVideoState.PREPARED, view.videoViewModel.videoState)
    }
}
