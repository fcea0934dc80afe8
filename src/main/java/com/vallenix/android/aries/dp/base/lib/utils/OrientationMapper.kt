/*
 * Converts the app's Orientation into the ActivityInfo constant that is assigned to
 * requestedOrientation.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.content.pm.ActivityInfo

fun Orientation.toRequestedOrientation(): Int {
    // Only FOLLOW_SYSTEM falls through to else, which gives UNSPECIFIED so the system picks the
    // orientation.
    return when (this) {
        Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Orientation.SENSOR_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        Orientation.SENSOR_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
