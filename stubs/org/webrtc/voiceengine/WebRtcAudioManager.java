/*
 * Stand-in for WebRtcAudioManager of the engine's org.webrtc fork, which is not served here: the
 * process-wide audio settings that the audio device reads when it opens. Only the members the
 * engine calls.
 */
package org.webrtc.voiceengine;

public class WebRtcAudioManager {

    private static int playoutFreq16k = 0;
    private static int openSLESUsage = 0;

    public static synchronized void setPlayoutFreq16k(int enable) {
        playoutFreq16k = enable;
    }

    public static synchronized void setOpenSLESUsage(int enable) {
        openSLESUsage = enable;
    }
}
