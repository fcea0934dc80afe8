/*
 * Exercises YLPlayer against Robolectric's ShadowMediaPlayer, which can only open URLs that a test
 * has registered with a MediaInfo. newPlayer wires the prepared, completed and error listeners so
 * that each one appends to the shared events list in the order it fires. source builds a data
 * source. idle advances the paused main looper's clock, so the scheduled preparation, playback
 * end, seek and errors happen at known times. Each test then compares the event sequence and the
 * player's state against what the registered media should produce.
 */
package com.vallenix.engine.playerv2

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class YLPlayerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for every test method, so this list always starts empty.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        // Clears the MediaInfo registrations, so a URL registered in one test cannot be opened in
        // the next.
        ShadowMediaPlayer.resetStaticState()
        DataSource.reset()
    }

    private fun newPlayer(options: YLPlayerOptions) = YLPlayer(context).apply {
        setOnPreparedListener { events += "prepared" }
        setOnCompletedListener { events += "completed" }
        // Both codes go into the string, so an error with what 1 and extra -1004 is recorded as
        // "error 1/-1004".
        setOnErrorListener { _, what, extra -> events += "error $what/$extra" }
        setOptions(options)
    }

    private fun source(url: String, vararg prefixes: String) = YLPlayerDataSource().apply {
        path = url
        // With no prefixes given, pathPrefixes keeps whatever value YLPlayerDataSource starts
        // with.
        if (prefixes.isNotEmpty()) pathPrefixes = arrayOf(*prefixes)
    }

    /**
     * Runs every main-looper task due within the next ms milliseconds of fake time. Media that
     * plays for 1000 ms therefore completes only after enough idle time has passed since play
     * began.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startOnPreparedPlaysTheSourceToTheEnd() {
        val url = "https://media.example/intro.mp4"
        // MediaInfo(1000, 0) means a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(url)), MediaInfo(1000, 0))
        val player = newPlayer(YLPlayerOptions().apply { startOnPrepared = true })
        player.setDataSource(source(url), false)

        assertTrue(player.prepare())
        // Ten milliseconds is enough for the zero-delay preparation to post its callback;
        // startOnPrepared then starts playback without a play call.
        idle(10)
        assertEquals(listOf("prepared"), events)
        assertTrue(player.isPlaying)
        assertEquals(1000L, player.duration)

        // The extra 1100 ms covers the full 1000 ms of playback, so the completion fires.
        idle(1100)
        assertEquals(listOf("prepared", "completed"), events)
    }

    @Test
    fun withoutStartOnPreparedItWaitsForPlay() {
        val url = "https://media.example/voice.m4a"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(url)), MediaInfo(1000, 0))
        val player = newPlayer(YLPlayerOptions())
        player.setDataSource(source(url), false)

        // play refuses until the source has been prepared.
        assertFalse(player.play())
        player.prepare()
        idle(10)
        assertFalse(player.isPlaying)
        assertTrue(player.play())
        assertTrue(player.isPlaying)
        player.pause()
        player.seekTo(400)
        // Lets the seek, made while paused, finish so that the position reads 400.
        idle(10)
        assertEquals(400L, player.currentPosition)
    }

    @Test
    fun prepareRefusesASourceItCannotOpen() {
        val player = newPlayer(YLPlayerOptions())
        // With no data source set, prepare fails at once.
        assertFalse(player.prepare())

        player.setDataSource(source("https://media.example/missing.mp4"), false)
        // The URL has no registered MediaInfo, so prepare fails, and no listener fires even after
        // idling.
        assertFalse(player.prepare())
        idle(10)
        assertTrue(events.isEmpty())
    }

    @Test
    fun aFailingHostIsRetriedOnTheBackupPrefixesBeforeTheErrorIsReported() {
        val prefixes = arrayOf("https://media.example", "https://media1.example", "https://media2.example")
        // Playback reports error what 1, extra -1004, at 100 ms; this one MediaInfo is reused for
        // both failing hosts.
        val failing = MediaInfo(1000, 0).apply { scheduleErrorAtOffset(100, 1, -1004) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media.example/a.mp4")), failing)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media1.example/a.mp4")), failing)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media2.example/a.mp4")), MediaInfo(1000, 0))
        val player = newPlayer(YLPlayerOptions().apply { startOnPrepared = true })
        player.setDataSource(source("https://media.example/a.mp4", *prefixes), false)

        player.prepare()
        idle(1500)
        // Only the third prefix plays through: 100 ms on each failing host plus 1000 ms fits in
        // 1500 ms. A single prepared and no error are expected, so the backup retries surface
        // neither.
        assertEquals(listOf("prepared", "completed"), events)

        events.clear()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media2.example/b.mp4")), failing)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media.example/b.mp4")), failing)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse("https://media1.example/b.mp4")), failing)
        player.setDataSource(source("https://media.example/b.mp4", *prefixes), false)
        player.prepare()
        idle(1500)
        // With every prefix failing, the last failure's codes reach the error listener after the
        // one prepared event.
        assertEquals(listOf("prepared", "error 1/-1004"), events)
    }

    @Test
    fun appendedSegmentsPlayOneAfterAnother() {
        val first = "https://media.example/1.mp4"
        val second = "https://media.example/2.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(first)), MediaInfo(500, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(second)), MediaInfo(500, 0))
        val player = newPlayer(YLPlayerOptions().apply { startOnPrepared = true })
        player.setOnSegmentChangedListener(object : YLPlayerInterface.OnSegmentChangedListener {
            override fun OnTotalDurationChanged(player: YLPlayerInterface, totalTime: Long, segmentCount: Int) {}
            override fun OnCurrentSegmentChanged(player: YLPlayerInterface, segmentIndex: Int) {
                events += "segment $segmentIndex"
            }
            override fun OnSegmentCompleted(player: YLPlayerInterface, segmentCount: Int) {
                events += "done $segmentCount"
            }
        })
        player.setDataSource(source(first), false)
        // Passing true appends the second URL as another segment instead of replacing the first.
        player.setDataSource(source(second), true)

        player.prepare()
        idle(1200)
        // Two 500 ms segments fit in 1200 ms. Each segment's end reports the running count ("done
        // 1", "done 2"), and the switch reports the zero-based index 1 before the whole source
        // completes.
        assertEquals(listOf("prepared", "done 1", "segment 1", "done 2", "completed"), events)
    }
}
