/*
 * Fixed integer codes 0 through 7, one per player state, and isCompleted, which is true only for
 * 5.
 */
package player

/**
 * States of an [AudioPlayer], as returned by its getState().
 */
object PlayerStates {
    const val IDLE = 0
    const val PREPARING = 1
    const val PREPARED = 2
    const val PLAYING = 3
    const val STOPPED = 4
    const val COMPLETED = 5
    const val ERROR = 6
    const val RELEASED = 7

    fun isCompleted(state: Int): Boolean = state == COMPLETED
}
