package com.vallenix.engine.sdk.api;

/**
 * 麦克风录制信息: filled in by the native engine when a recording is stopped or reset.
 */
public class RecordingMicrophoneInfo {
}
