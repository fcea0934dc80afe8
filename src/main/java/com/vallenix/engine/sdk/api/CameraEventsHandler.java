package com.vallenix.engine.sdk.api;

/**
 * 摄像头事件回调, handed with a camera start to the engine.
 */
public interface CameraEventsHandler {
}
