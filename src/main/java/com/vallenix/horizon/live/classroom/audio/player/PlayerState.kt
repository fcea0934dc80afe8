/*
 * States an audio player moves through, including failure and teardown states.
 */
package com.vallenix.horizon.live.classroom.audio.player

enum class PlayerState {
    IDLE,
    INIT,
    PREPARED,
    PREPARE_FAILED,
    SEEKING,
    STARTED,
    PAUSED,
    STOPPED,
    COMPLETED,
    DESTROY,
    ERROR
}
