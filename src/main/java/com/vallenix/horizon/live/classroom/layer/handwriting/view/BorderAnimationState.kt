/*
 * Two-state enum recording whether a border animation has reached Finish.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

enum class BorderAnimationState {
    Init,
    Finish;

    /**
     * True only for Finish, so Init reports false.
     */
    val isFinished: Boolean
        get() = this == Finish
}
