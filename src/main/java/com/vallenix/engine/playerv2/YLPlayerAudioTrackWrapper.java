/*
 * Drives a streaming 16-bit PCM AudioTrack and estimates how much written audio is still waiting
 * to be heard. init must run first: it creates the track and sets the bytes-per-second and
 * buffer-duration figures that the latency math divides by. write counts accepted bytes, the
 * head-position and device-latency readers cache their values behind short throttles, and
 * getLatencyMs combines them. stop freezes the head position, and flush resets every counter so
 * the estimate restarts from zero.
 */
package com.vallenix.engine.playerv2;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.vallenix.engine.common.Logger;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class YLPlayerAudioTrackWrapper {
    private static final String TAG = "YLPlayer";

    private static final int MIN_UPDATE_DEVICE_LATENCY_MS = 50;

    private static final int MIN_UPDATE_HEAD_POSITION_MS = 30;

    private final int channel;
    private final int sampleRate;
    private final long playerId;
    /**
     * Looked up by reflection and left null if AudioTrack has no public getLatency, in which case
     * deviceLatencyMs stays 0.
     */
    @Nullable
    private Method getLatencyMethod;

    private AudioTrack audioTrack;

    /**
     * Last head position read from the track, kept as an unsigned 32-bit frame count.
     */
    private long rawPlaybackHeadPosition;

    private long rawPlaybackHeadWrapCount;

    private long deviceLatencyMs;

    private long lastUpdateDeviceLatencyTs;

    private long lastUpdateHeadPositionTs;

    private long bufferSizeMs;

    private long sizeInBytesPerSecond;

    private long writeDataBytes;

    private boolean stopped = false;


    public YLPlayerAudioTrackWrapper(int sampleRate, int channel, long playerId) {
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.playerId = playerId;
        try {
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency");
        } catch (NoSuchMethodException ignored) {
        }
    }


    private long getPlaybackHeadPositionMs() {
        updateRawPlaybackHeadPosition(false);
        // Extends the 32-bit counter with the wrap count; e.g. a raw value of 100 after one wrap
        // gives 100 + 2^32 frames.
        long headPosition = rawPlaybackHeadPosition + (rawPlaybackHeadWrapCount << 32);
        // Converts frames to ms and adds the time since the last real read, so the position keeps
        // advancing between throttled reads; e.g. 88200 frames at 44100 Hz read 10 ms ago gives
        // 2010 ms.
        return headPosition * 1000 / sampleRate + SystemClock.elapsedRealtime() - lastUpdateHeadPositionTs;
    }

    private void updateDeviceLatency() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastUpdateDeviceLatencyTs < MIN_UPDATE_DEVICE_LATENCY_MS) return;
        lastUpdateDeviceLatencyTs = now;
        try {
            if (getLatencyMethod != null) {
                Object invoke = getLatencyMethod.invoke(audioTrack);
                if (invoke != null) {
                    // Stores only the latency beyond the track buffer length set in init; e.g. 100
                    // ms reported with an 80 ms buffer gives 20.
                    deviceLatencyMs = (int) invoke - bufferSizeMs;
                }
            }
        } catch (Exception ignored) {
        }
    }


    private void updateRawPlaybackHeadPosition(boolean force) {
        // After stop, the cached position is kept until flush clears stopped.
        if (stopped) return;
        long now = SystemClock.elapsedRealtime();
        // force bypasses the 30 ms throttle so stop can take one final reading.
        if ((now - lastUpdateHeadPositionTs < MIN_UPDATE_HEAD_POSITION_MS) && (!force)) {
            return;
        }
        lastUpdateHeadPositionTs = now;
        long tempRawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        // A smaller new value means the unsigned counter rolled past 2^32 - 1; flush zeroes both
        // fields, so a restart from 0 is not counted as a wrap.
        if (rawPlaybackHeadPosition > tempRawPlaybackHeadPosition) {
            rawPlaybackHeadWrapCount++;
        }
        rawPlaybackHeadPosition = tempRawPlaybackHeadPosition;
    }

    public void flush() {
        try {
            audioTrack.flush();
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack flush failed: " + e.getMessage());
        }
        // Cleared together with writeDataBytes, so written and played amounts both restart from
        // zero.
        rawPlaybackHeadWrapCount = 0;
        rawPlaybackHeadPosition = 0;
        lastUpdateDeviceLatencyTs = 0;
        lastUpdateHeadPositionTs = 0;
        writeDataBytes = 0;
        stopped = false;
    }

    public long getLatencyMs() {
        try {
            updateDeviceLatency();
            // Written duration minus heard duration; e.g. 352800 bytes at 176400 bytes/s is 2000
            // ms, and with the head at 1500 ms and 20 ms device latency the result is 2000 - (1500
            // - 20) = 520. Before init sizeInBytesPerSecond is 0, so the division throws and 0 is
            // returned.
            long latencyMs = writeDataBytes * 1000 / sizeInBytesPerSecond  - (getPlaybackHeadPositionMs() - deviceLatencyMs);
            return latencyMs >= 0 ? latencyMs : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressLint("WrongConstant")
    public boolean init() {
        try {
            int channelConfiguration = channel == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
            // Twice the platform minimum buffer size, in bytes.
            int minBufferSize = 2 * AudioTrack.getMinBufferSize(sampleRate,
                    channelConfiguration,
                    AudioFormat.ENCODING_PCM_16BIT);
            // Bytes per second assume 2 bytes per sample per channel; e.g. 14208 bytes at 44100 Hz
            // stereo (176400 bytes/s) gives an 80 ms buffer.
            bufferSizeMs = minBufferSize * 1000L / (sizeInBytesPerSecond = 2L * channel * sampleRate);
            audioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC, sampleRate,
                    channelConfiguration,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM
            );
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack create failed: " + e.getMessage());
            return false;
        }
        return true;
    }

    public void pause() {
        try {
            audioTrack.pause();
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack pause failed: " + e.getMessage());
        }
    }

    public void play() {
        try {
            audioTrack.play();
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack start failed: " + e.getMessage());
        }
    }

    public void release() {
        try {
            audioTrack.release();
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack release failed: " + e.getMessage());
        }
    }

    public void setVolume(float volume) {
        try {
            audioTrack.setVolume(volume);
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack setVolume failed: " + e.getMessage());
        }
    }


    public void stop() {
        try {
            // Takes a forced final head reading first, because later reads are skipped while
            // stopped.
            updateRawPlaybackHeadPosition(true);
            audioTrack.stop();
            stopped = true;
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack stop failed: " + e.getMessage());
        }
    }

    public int write(ByteBuffer buf, int sizeInBytes) {
        try {
            // Non-blocking, so fewer than sizeInBytes bytes may be accepted; only positive counts
            // add to writeDataBytes, and negative error codes are returned unchanged.
            int size = audioTrack.write(buf, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING);
            if (size > 0) writeDataBytes += size;
            return size;
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]AudioTrack write failed: " + e.getMessage());
            return -1;
        }
    }
}
