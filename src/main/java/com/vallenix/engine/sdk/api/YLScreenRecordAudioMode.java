/*
 * Integer codes for which sound screen recording captures: microphone, engine playout, or both
 * mixed.
 */
package com.vallenix.engine.sdk.api;

public final class YLScreenRecordAudioMode {
    /**
     * 采集麦克风声音
     */
    public static final int MICROPHONE = 0;

    /**
     * 采集麦克风声音和引擎播放的声音混合后的声音
     */
    public static final int MICROPHONE_AND_ENGINE_PLAYOUT_MIXED = 1;

    /**
     * 只录制引擎播放的声音
     */
    public static final int ENGINE_PLAYOUT = 2;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private YLScreenRecordAudioMode() {
    }
}
