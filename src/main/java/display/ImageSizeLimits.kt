/*
 * Reads the screen width and height from the system's display metrics on each call. It looks up
 * the status bar and navigation bar heights by the framework's own dimension names.
 */
package display

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * Screen sizes in px, read from the system display metrics, and the heights of the system bars.
 */
object ImageSizeLimits {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Same value as getScreenWidth.
     */
    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Same value as getScreenHeight.
     */
    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    /** 0 when the system has no status bar dimension. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimension(context.resources, "status_bar_height")

    /** 0 when the system has no navigation bar dimension. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int =
        systemDimension(activity.resources, "navigation_bar_height")

    private fun systemDimension(resources: Resources, name: String): Int {
        // getIdentifier returns 0 when the framework has no dimen of that name.
        val id = resources.getIdentifier(name, "dimen", "android")
        // getDimensionPixelSize converts the dimension to whole pixels for the density of these
        // resources.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
