/*
 * A no-argument action whose invoke does nothing.
 */
package com.bramenia.android.common.dialog

private object AfterDismissAction : Function0<Unit> {
  override fun invoke() {
  }
}
