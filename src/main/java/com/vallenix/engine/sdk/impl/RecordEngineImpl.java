package com.vallenix.engine.sdk.impl;

/**
 * 录制引擎: the object the native engine reports a recording's audio to.
 */
public class RecordEngineImpl {
}
