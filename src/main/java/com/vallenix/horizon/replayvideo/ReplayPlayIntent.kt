/*
 * Names the requested playback change, play or pause, which the reporter turns into a logged
 * action.
 */
package com.vallenix.horizon.replayvideo

enum class ReplayPlayIntent {
    Play,
    Pause
}
