/*
 * Turns layout changes of an activity's decor view into a flow that emits SoftInputData only when
 * the keyboard is judged to open or close; collecting the flow registers a global layout listener,
 * and cancelling it removes the listener.
 */
package com.vallenix.android.aries.dp.base.lib.extension

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import keyboard.SoftInputData

/**
 * keyboard: 监听软键盘弹起/收起
 */
fun BaseActivity<*>.softInputVisibleFlow() = callbackFlow {
    var softInputVisible = false
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        val decorHeight = window?.decorView?.height ?: 0
        // Example: decor height 2000, visible height 1500, status bar 60 and no clipped navigation
        // bar gives 2000 - 1500 - 60 = 440.
        val keyboardHeight =
            decorHeight - visibleHeight - statusBarHeight - (if (ScreenUtils.isContentClipped(
                    window.decorView
                )
            ) navigationBarHeight else 0)
        // A visible ratio below 0.8 counts as open, so 1500/2000 = 0.75 is open; a zero decor
        // height gives NaN or infinity, which counts as closed.
        val newSoftInputVisible = visibleHeight.toDouble() / decorHeight < 0.8
        // Only changes of state are sent, and the state starts closed, so nothing is sent until
        // the keyboard first opens.
        if (softInputVisible && !newSoftInputVisible) {
            trySend(SoftInputData(false, keyboardHeight))
        } else if (!softInputVisible && newSoftInputVisible) {
            trySend(SoftInputData(true, keyboardHeight))
        }
        softInputVisible = newSoftInputVisible
    }
    window.decorView.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    awaitClose { window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener) }
}
