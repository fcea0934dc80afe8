/*
 * Turns keyboard show and hide events for an activity into a cold flow. Each collection registers
 * a global layout listener on the decor view and measures how much of the window is visible on
 * every layout pass. It emits only when the shown or hidden state flips, and cancelling collection
 * removes the listener.
 */
package com.vallenix.android.aries.dp.common.ui.utils.extensions

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import keyboard.SoftInputData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.ui.common.WindowHelper

fun Activity.softInputVisibleFlow(): Flow<SoftInputData> = callbackFlow {
    val activity = this@softInputVisibleFlow
    // Starts as hidden, so a keyboard that is already hidden at the first layout emits nothing.
    var wasVisible = false
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        val height = activity.window?.decorView?.height ?: 0
        val visibleRatio = visibleHeight.toDouble() / height
        val realBottom = if (WindowHelper.hasNavigationBar(activity.window.decorView)) {
            activity.getNavigationBarHeight()
        } else {
            0
        }
        // For example, height 2000, visible 1100, status bar 80 and navigation bar 120 give 700,
        // and the ratio 0.55 counts as shown.
        val keyboardHeight = height - visibleHeight - activity.getStatusBarHeight() - realBottom
        // 可见区域占比低于 0.8 视为软键盘弹出
        val isVisible = visibleRatio < 0.8
        if (wasVisible && !isVisible) {
            trySend(SoftInputData(false, keyboardHeight))
        } else if (!wasVisible && isVisible) {
            trySend(SoftInputData(true, keyboardHeight))
        }
        wasVisible = isVisible
    }
    activity.window.decorView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    awaitClose {
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
