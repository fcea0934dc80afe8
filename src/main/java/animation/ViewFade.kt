/*
 * Animates a view in from transparent and slightly shrunk to fully opaque at full size.
 */
package animation

import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * The reverse of app.util3.fadeOut: the view grows from 0.9 to full size while it fades in.
 */
fun View.fadeIn() {
    // A running animation is cancelled first, so it cannot overwrite the start values set below.
    animate().cancel()
    alpha = 0f
    scaleX = 0.9f
    scaleY = 0.9f
    animate()
        .alpha(1f)
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(120)
        .setInterpolator(DecelerateInterpolator())
        .start()
}
