/*
 * Uses the same keyboard detection as the activity version, but for a dialog. Bar heights come
 * from the dialog's owner activity and fall back to 0 when it has none. If the dialog has no
 * window, the listener is never added and the flow emits nothing.
 */
package com.vallenix.android.aries.dp.common.ui.utils.extensions

import android.app.Dialog
import android.graphics.Rect
import android.view.ViewTreeObserver
import keyboard.SoftInputData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.ui.common.WindowHelper

fun Dialog.softInputVisibleFlow(): Flow<SoftInputData> = callbackFlow {
    val dialog = this@softInputVisibleFlow
    var wasVisible = false
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        val height = dialog.window?.decorView?.height ?: 0
        // A zero height makes the ratio NaN or infinite, and both fail the 0.8 test, so the
        // keyboard counts as hidden.
        val visibleRatio = visibleHeight.toDouble() / height
        val statusBarHeight = dialog.ownerActivity?.getStatusBarHeight() ?: 0
        val navigationBarHeight = if (dialog.window != null &&
            WindowHelper.hasNavigationBar(dialog.window!!.decorView)
        ) {
            dialog.ownerActivity?.getNavigationBarHeight() ?: 0
        } else {
            0
        }
        val keyboardHeight = height - visibleHeight - statusBarHeight - navigationBarHeight
        // 可见区域占比低于 0.8 视为软键盘弹出
        val isVisible = visibleRatio < 0.8
        if (wasVisible && !isVisible) {
            trySend(SoftInputData(false, keyboardHeight))
        } else if (!wasVisible && isVisible) {
            trySend(SoftInputData(true, keyboardHeight))
        }
        wasVisible = isVisible
    }
    dialog.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    // Keeps the flow open until the collector cancels, then unregisters the listener so it does
    // not outlive collection.
    awaitClose {
        dialog.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
