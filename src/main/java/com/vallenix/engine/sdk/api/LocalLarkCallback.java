package com.vallenix.engine.sdk.api;

/**
 * Receives the Lark records locally, in tests of the native logger.
 */
public interface LocalLarkCallback {
}
