package com.vallenix.engine.sdk.impl;

/**
 * 混音参数, handed to the native engine when playout and microphone are mixed.
 */
public class MixParam {
}
