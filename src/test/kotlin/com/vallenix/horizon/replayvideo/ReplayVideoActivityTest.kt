/*
 * Opens ReplayVideoActivity under Robolectric with the extras it reads and with the replay URL
 * registered in ShadowMediaPlayer. It then checks through the activity's own ReplayVideoViewModel
 * that the replay plays, is paused in the background and that back finishes the page. setUp
 * registers QuietLogger as the CLogger and initializes Fresco only once per process. tearDown
 * clears the media player's static registrations so that each test starts with none.
 */
package com.vallenix.horizon.replayvideo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReplayVideoActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val url = "https://media.example/replay/lesson.mp4"

    @Before
    fun setUp() {
        DPServiceProvider.application = context
        // QuietLogger takes the place of the CLogger implementation that the page's logging looks
        // up.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // The app's start sets up Fresco (its image pipeline config); the page's loading spinner is a Drawee view.
        if (!Fresco.hasBeenInitialized()) {
            // Robolectric has no native memory, so the pipeline keeps its bytes on the Java heap.
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun tearDown() {
        // Media info is registered statically and would otherwise carry over into the next test.
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    @Test
    fun theReplayPageLoadsItsUrlAndPlaysItThroughTheEnginePlayer() {
        // A 60-second duration with no preparation delay, for exactly this URL; the shadow player
        // can prepare only sources it has info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(60_000, 0))
        // The extras the page declares in its @PageScheme params.
        val intent = Intent(context, ReplayVideoActivity::class.java)
            .putExtra("roomId", "room-1").putExtra("url", url)
            .putExtra("title", "Lesson 3").putExtra("date", "12-14")
        val controller = Robolectric.buildActivity(ReplayVideoActivity::class.java, intent).setup()
        // Gives the main looper 50 ms so that the player's prepared callback reaches the view
        // model.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // The provider returns the activity's existing view model, not a new one.
        val viewModel = ViewModelProvider(controller.get())[ReplayVideoViewModel::class.java]
        assertEquals(ReplayPhase.PlayingPhase, viewModel.state.value.phase)
        assertEquals(60_000L, viewModel.state.value.durationMs)

        // Leaving for the background pauses the replay; back finishes the page.
        controller.pause().stop()
        // foreground turns false once the activity has stopped.
        assertTrue(!viewModel.state.value.foreground)
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
    }
}
