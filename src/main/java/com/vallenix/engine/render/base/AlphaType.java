/*
 * VideoView stores a value of this type; setting it does not refresh the display.
 */
package com.vallenix.engine.render.base;

/**
 * Where a video frame keeps its alpha channel: nowhere, in the left half, or in the top half.
 */
public enum AlphaType {
    NONE,
    ALPHA_LEFT,
    ALPHA_TOP
}
