/*
 * Drives ReplayVideoViewModel directly with actions, using the real ReplayPlayer over
 * Robolectric's shadow media player, and reads its state after moving the main looper's clock with
 * idle. openPage sends the actions in the order the page sends them. registerVideo decides whether
 * the URL can be opened, so a test that skips it sees a failed load. The tests cover playing to
 * the end and replaying, failing and retrying, and a user's pause that holds across background and
 * foreground.
 */
package com.vallenix.horizon.replayvideo

import android.net.Uri
import android.os.Looper
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.engine.render.view.VideoView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReplayVideoViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val url = "https://media.example/replay/lesson.mp4"

    @Before
    fun setUp() {
        // The application's start hands the app to the service provider; error reports read the network through it.
        DPServiceProvider.application = context
    }

    @After
    fun tearDown() {
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    /**
     * Moves the main looper's clock by ms and runs whatever falls due, the shadow player's
     * playback progress included.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Registers the trimmed url, while openPage passes it with spaces around it; these tests still
     * expect it to open and play.
     */
    private fun registerVideo(durationMs: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(durationMs, 0))

    /** The page's start: source, foreground, then the surface, as the activity and screen send them. */
    private fun openPage(): ReplayVideoViewModel {
        val viewModel = ReplayVideoViewModel(ReplayPlayer(context), ReplayVideoClogReporter(NetworkStatus()), ReplayFrogReporter())
        viewModel.dispatchAction(ReplayAction.LoadSource("room-1", " $url "))
        viewModel.dispatchAction(ReplayAction.BufferingStart)
        viewModel.dispatchAction(ReplayAction.VideoAttached(VideoView(context)))
        return viewModel
    }

    @Test
    fun loadedReplayPlaysThroughTheEnginePlayerAndCompletes() {
        registerVideo(60_000)
        val viewModel = openPage()
        // Right after the surface is attached, before the looper runs, the phase is Ready and
        // loading is shown.
        assertEquals(ReplayPhase.ReadyPhase, viewModel.state.value.phase)
        assertTrue(viewModel.state.value.isLoading)

        // 10 ms is enough for prepare to complete and playback to start.
        idle(10)
        val playing = viewModel.state.value
        assertEquals(ReplayPhase.PlayingPhase, playing.phase)
        assertEquals(60_000L, playing.durationMs)

        // Seeks to the middle; after 300 ms the position is at or past 30 s.
        viewModel.dispatchAction(ReplayAction.SeekTo(30_000L))
        idle(300)
        assertTrue(viewModel.state.value.positionMs >= 30_000L)

        // 31 more seconds from about 30.3 s goes past the 60 s end, so completion has fired and
        // the overlay blocks the screen.
        idle(31_000)
        assertEquals(ReplayPhase.CompletedPhase, viewModel.state.value.phase)
        assertTrue(viewModel.state.value.isBlockingOverlay)

        // Replay restarts at once, without idling, at position 0.
        viewModel.dispatchAction(ReplayAction.Replay)
        assertEquals(ReplayPhase.PlayingPhase, viewModel.state.value.phase)
        assertEquals(0L, viewModel.state.value.positionMs)
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryPlaysFromTheLoadStart() {
        // Nothing is registered for the url yet, so the engine cannot open it.
        val viewModel = openPage()
        idle(10)
        // The failed open leaves the phase at LoadingPhase(0L), the position the load started
        // from, with the result view shown; Retry reloads from that position.
        assertEquals(ReplayPhase.LoadingPhase(0L), viewModel.state.value.phase)
        assertTrue(viewModel.state.value.resultVisible)

        // Registered only now, so the retried open succeeds with this 10 s duration.
        registerVideo(10_000)
        viewModel.dispatchAction(ReplayAction.Retry)
        idle(10)
        assertEquals(ReplayPhase.PlayingPhase, viewModel.state.value.phase)
        assertEquals(10_000L, viewModel.state.value.durationMs)
    }

    @Test
    fun backgroundPausesAndForegroundResumesWhatTheUserWanted() {
        registerVideo(60_000)
        val viewModel = openPage()
        idle(10)

        // The control button's toggle pauses the replay that is playing.
        viewModel.dispatchAction(ReplayAction.Toggle(ReplayPlaybackActionSource.ControlButton))
        assertEquals(false, viewModel.state.value.isPlaying)
        viewModel.dispatchAction(ReplayAction.Pause)
        viewModel.dispatchAction(ReplayAction.BufferingStart)
        idle(1_000)
        // The user's pause holds across the trip to the background.
        val held = viewModel.state.value.positionMs
        // Another second with no movement shows that the player stayed paused after the return
        // from the background.
        idle(1_000)
        assertEquals(held, viewModel.state.value.positionMs)

        // A double tap on the canvas toggles back to playing, so the position moves on.
        viewModel.dispatchAction(ReplayAction.Toggle(ReplayPlaybackActionSource.CanvasDoubleTap))
        idle(1_000)
        assertTrue(viewModel.state.value.positionMs > held)
    }
}
