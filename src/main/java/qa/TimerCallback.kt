/*
 * The one hook Timer calls on the main thread after each run of its action.
 */
package qa

/**
 * Told after each run of a [Timer]'s action.
 */
interface TimerCallback {
    fun onTick()
}
