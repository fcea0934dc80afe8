/*
 * Reads system bar heights in pixels from the platform's own dimension resources, looked up by
 * name.
 */
package com.vallenix.android.aries.dp.common.ui.utils.extensions

import android.app.Activity

fun Activity.getNavigationBarHeight(): Int {
    val rid =
        this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // An id of 0 means the resource was not found, so the height is reported as 0.
    return if (rid != 0) {
        this.resources.getDimensionPixelSize(rid)
    } else 0
}

fun Activity.getStatusBarHeight(): Int {
    val rid = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (rid != 0) {
        this.resources.getDimensionPixelSize(rid)
    } else 0
}
