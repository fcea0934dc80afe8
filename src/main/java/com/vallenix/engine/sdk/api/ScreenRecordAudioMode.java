package com.vallenix.engine.sdk.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 录屏时的音频采集模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenRecordAudioMode {
}
