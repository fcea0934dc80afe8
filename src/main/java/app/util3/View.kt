/*
 * Helpers for a short fade-and-shrink exit on a view and for restoring it afterwards.
 */
package app.util3

import android.view.View
import android.view.animation.AccelerateInterpolator

fun View.resetView() {
    // Cancelling first stops a running fade from overwriting the restored values.
    animate().cancel()
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
}

fun View.fadeOut(callback: (() -> Unit)?) {
    // Fades to transparent and 90% scale over 120 ms; the view stays that way until resetView is
    // called.
    animate()
        .alpha(0f)
        .scaleX(0.9f)
        .scaleY(0.9f)
        .setDuration(120)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            callback?.let { it() }
        }
        .start()
}
