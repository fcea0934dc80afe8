/*
 * A window action whose invoke leaves the given Window unchanged.
 */
package com.bramenia.android.common.dialog

import android.view.Window

private object AfterShowAction : Function1<Window, Unit> {
  override fun invoke(window: Window) {
  }
}
