/*
 * Playback phases tracked in the video player UI state.
 */
package com.vallenix.horizon.videoplayer

enum class PlayerState {
    PLAYING,
    COMPLETED,
    ERROR,
}
