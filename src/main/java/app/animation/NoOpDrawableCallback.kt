/*
 * Implements the four DrawableCallback events with empty bodies; being open, subclasses can
 * override only the ones they need.
 */
package app.animation

import android.graphics.drawable.Drawable

open class NoOpDrawableCallback : DrawableCallback {

    override fun onDrawableAttached(drawable: Drawable) {
    }

    override fun onDrawableDetached(drawable: Drawable) {
    }

    override fun onDrawableInvalidated(drawable: Drawable) {
    }

    override fun onDrawableScheduled(drawable: Drawable, delay: Int) {
    }
}
