/*
 * Marks a window as not focusable and then passes its decor view to
 * ImmersiveModeUtils.setImmersive; ClearImmersiveAction removes the flag again.
 */
package com.bramenia.android.common.dialog

import android.view.Window
import com.vallenix.horizon.base.utils.ImmersiveModeUtils

private object SetImmersiveAction : Function1<Window, Unit> {
  override fun invoke(w: Window) {
    // 8 is FLAG_NOT_FOCUSABLE
    w.setFlags(8, 8)
    ImmersiveModeUtils.setImmersive(w.decorView)
  }
}
