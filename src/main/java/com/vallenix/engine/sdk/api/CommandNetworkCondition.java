package com.vallenix.engine.sdk.api;

/**
 * 信令网络状况: filled in by the native command client.
 */
public class CommandNetworkCondition {
}
