/*
 * Removes the not-focusable flag from a window, which undoes what SetImmersiveAction sets.
 */
package com.bramenia.android.common.dialog

import android.view.Window

private object ClearImmersiveAction : Function1<Window, Unit> {
  override fun invoke(it: Window) {
    // 8 is FLAG_NOT_FOCUSABLE
    it.clearFlags(8)
  }
}
