/*
 * Supplies a do-nothing VolumeManager. Each override either has an empty body or returns a fixed
 * value, so callers get the music stream, the microphone source, latency mode 0, AEC success and
 * loopback result 0 without any audio hardware being touched.
 */
package com.vallenix.engine.audio;

import android.media.AudioManager;
import android.media.MediaRecorder;

public class VolumeManagerStub extends VolumeManager {
    @Override
    public void init() {

    }

    @Override
    public AudioManager getAudioManager() {
        // No AudioManager is held here, so callers receive null and must not dereference the
        // result.
        return null;
    }

    @Override
    public void setInEarPhone(Boolean inEarPhone) {

    }

    @Override
    public void resetSpeaker() {

    }

    @Override
    public synchronized void setEngineParams(String params, boolean updateRemoteConfig) {

    }

    @Override
    public void setVolumeStreamForPlay(int streamType) {

    }

    @Override
    public void setSourceFlag() {

    }

    @Override
    public synchronized void setModeForPlay(int mode) {

    }

    @Override
    public int getDefaultLatencyMode() {
        return 0;
    }

    @Override
    public void disableBuiltinAec(boolean disable) {

    }

    @Override
    public synchronized int getCurrentAudioStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public synchronized int getCurrentRecordSource() {
        return MediaRecorder.AudioSource.MIC;
    }

    @Override
    public synchronized boolean enableDoubletalkBuiltinAec() {
        // Reports success without configuring any echo cancellation.
        return true;
    }

    @Override
    public synchronized void startRecording() {

    }

    @Override
    public void stopRecording() {

    }

    @Override
    public int startSystemAudioLoopback() {
        // Both loopback calls return 0 without starting or stopping anything.
        return 0;
    }

    @Override
    public int stopSystemAudioLoopback() {
        return 0;
    }

    @Override
    public synchronized void resetPlayModeAndStreamType() {

    }
}
