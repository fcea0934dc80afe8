/*
 * Lifecycle stages of the hand-writing layer; the view model starts at HIDDEN.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.vm

enum class HandWritingState {
    START,
    SUBMITTED,
    HIDING,
    HIDDEN,
}
