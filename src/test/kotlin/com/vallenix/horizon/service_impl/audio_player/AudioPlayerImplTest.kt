/*
 * Plays URLs through the IAudioPlayer that getAudioPlayer obtains from the app's service map, over
 * Robolectric's shadow media player, with a 2 s duration registered for each URL. The first test
 * checks that autoStartOnPrepared starts playback by itself. The second records the listener's
 * events and checks the order: a start before prepare reports an error, and a later start plays
 * through to completion.
 */
package com.vallenix.horizon.service_impl.audio_player

import android.net.Uri
import android.os.Looper
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.audioplayer.IAudioPlayer
import com.vallenix.horizon.base.extensions.autoStartOnPrepared
import com.vallenix.horizon.base.extensions.getAudioPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import service.registry.AppServiceMap
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayerImplTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DPServiceProvider.application = context
        // Registers the app's implementations so that getAudioPlayer resolves to the real player.
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
    }

    @After
    fun tearDown() {
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun audioFromTheServiceStartsOncePrepared() {
        val url = "https://media.example/question.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(2000, 0))

        val player = getAudioPlayer()
        // Set before setUrl, so the prepared event that follows starts playback.
        player.autoStartOnPrepared()
        player.setUrl(url)
        // 10 ms lets the player prepare; the next 500 ms of playing bring the position to at least
        // 500.
        idle(10)
        idle(500)

        assertTrue(player.getCurrentPosition() >= 500)
    }

    @Test
    fun startBeforePreparedReportsAnError() {
        val url = "https://media.example/answer.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), MediaInfo(2000, 0))
        val events = mutableListOf<String>()
        val player = getAudioPlayer()
        player.setOnPlayerStateListener(object : IAudioPlayer.PlayerStateListener {
            override fun onPrepared() { events += "prepared" }
            override fun onStart() { events += "start" }
            override fun onError() { events += "error" }
            override fun onComplete() { events += "complete" }
        })

        player.setUrl(url)
        // Called before the source is prepared, which the listener sees as error.
        player.start()
        idle(10)
        // Now prepared, this start plays; 2100 ms covers the 2000 ms duration, so complete
        // follows.
        player.start()
        idle(2100)

        // The order shows that the early error does not stop the later prepare, start and
        // completion.
        assertEquals(listOf("error", "prepared", "start", "complete"), events)
    }
}
