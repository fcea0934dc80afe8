package com.vallenix.engine.sdk.impl;

/**
 * 混音回调, registered with the native engine.
 */
public interface MixCallback {
}
