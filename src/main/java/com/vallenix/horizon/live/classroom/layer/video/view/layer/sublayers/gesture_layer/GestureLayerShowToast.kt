/*
 * Shows a toast message, then suspends the calling coroutine for 1500 ms before returning.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_layer

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import kotlinx.coroutines.delay

internal suspend fun showToast(msg: String) {
    ToastUtils.showToast(msg)
    delay(1500)
}
