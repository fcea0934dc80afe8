package com.vallenix.engine.sdk.api;

/**
 * 动作状态回调, registered with the native engine.
 */
public interface ActionStatusCallback {
}
