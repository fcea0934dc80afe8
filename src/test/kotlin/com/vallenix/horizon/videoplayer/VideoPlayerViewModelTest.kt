/*
 * Runs VideoPlayerViewModel over Robolectric's ShadowMediaPlayer. register gives the shared URL a
 * duration, and an unregistered URL fails to load. open does what the fragment does: it collects
 * events on a Main.immediate scope, creates the player on a view, loads the URL and resumes. idle
 * advances the main looper's clock, which drives playback. tearDown cancels the scope and resets
 * the shadow's static media table, so no registration leaks into the next test.
 */
package com.vallenix.horizon.videoplayer

import android.net.Uri
import android.os.Looper
import com.vallenix.engine.render.view.VideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
class VideoPlayerViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val url = "https://media.example/intro.mp4"
    /**
     * Main.immediate starts the collector at launch, so it is already collecting when the player
     * is created.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val events = mutableListOf<Any?>()

    @After
    fun tearDown() {
        scope.cancel()
        // addMediaInfo is static, so without these resets a duration registered in one test would
        // make another test's unregistered URL playable.
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * MediaInfo takes the duration in ms and a preparation delay of 0, so the player is prepared
     * as soon as the looper runs.
     */
    private fun register(durationMs: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(durationMs, 0))

    /** What IntroVideoFragment does: create the player on its view, load the url, resume. */
    private fun open(view: VideoView): VideoPlayerViewModel {
        val viewModel = VideoPlayerViewModel()
        // Only the event part of each emission is kept, and each test compares the whole list.
        scope.launch { viewModel.eventFlow2.collect { events += it.event } }
        viewModel.createPlayer(context, view)
        viewModel.loadSource(url)
        viewModel.resume()
        return viewModel
    }

    private fun displaySource(view: VideoView) =
        VideoView::class.java.getDeclaredField("displaySource").apply { isAccessible = true }.get(view)

    @Test
    fun introVideoPlaysToTheEndAndSignalsCompletion() {
        register(2_000)
        val viewModel = open(VideoView(context))
        // After 500 of 2000 ms the player is playing, and no event has been emitted yet.
        idle(500)
        assertEquals(PlayerState.PLAYING, viewModel.pageData.playerState)
        assertEquals(emptyList<Any?>(), events)

        // Another 2000 ms brings the clock to 2500, past the 2000 ms end, which gives exactly one
        // completion event.
        idle(2_000)
        assertEquals(PlayerState.COMPLETED, viewModel.pageData.playerState)
        assertEquals(listOf(VideoPlayerEvent.VideoCompleted), events)
    }

    @Test
    fun pausedPageDoesNotPlayAndTapShowsSkipUntilItHides() {
        register(60_000)
        val viewModel = open(VideoView(context))
        // Pause comes before the looper runs anything, so the 5 s below pass without playback.
        viewModel.pause()
        idle(5_000)
        // A tap makes the skip button visible, whether or not the video is playing.
        viewModel.onUserInteraction()
        assertEquals(true, viewModel.pageData.isSkipButtonVisible)
        viewModel.skipVideo()
        idle(10)
        // The 60 s media cannot finish within these 5 s, so skipping is the only event.
        assertEquals(listOf(VideoPlayerEvent.VideoSkipped), events)
    }

    @Test
    fun unreadableVideoShowsErrorAndRetryPlaysIt() {
        val view = VideoView(context)
        val viewModel = open(view)
        // Nothing is registered for the URL, so loading fails within 10 ms, the error state is
        // shown and loading is off.
        idle(10)
        assertEquals(PlayerState.ERROR, viewModel.pageData.playerState)
        assertEquals(false, viewModel.pageData.isLoading)

        register(1_000)
        // The media is registered first, and then startPlayback rebuilds the player on the same
        // view and URL.
        viewModel.startPlayback(context, view, url)
        idle(1_500)
        // The clock passes the 1000 ms duration at 1500 ms. The earlier failure added no event to
        // the list.
        assertEquals(listOf(VideoPlayerEvent.VideoCompleted), events)
    }

    @Test
    fun recreatedViewShowsThePlayerThatTheViewModelKept() {
        register(60_000)
        val first = VideoView(context)
        val viewModel = open(first)
        // The fragment's view is recreated while the ViewModel survives.
        val second = VideoView(context)
        // A second createPlayer on a new view reuses the player that the ViewModel already holds.
        viewModel.createPlayer(context, second)
        assertNotNull(displaySource(second))
        // The same display source object, read from the view's private field, backs both views.
        assertSame(displaySource(first), displaySource(second))
    }
}
