/*
 * Names the UI control that triggered a play or pause request, logged as the event's source.
 */
package com.vallenix.horizon.replayvideo

enum class ReplayPlaybackActionSource {
    ControlButton,
    CanvasDoubleTap
}
