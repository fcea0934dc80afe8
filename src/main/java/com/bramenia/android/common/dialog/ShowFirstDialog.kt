/*
 * Calls DialogHelper.showDialog with a null argument each time it is invoked.
 */
package com.bramenia.android.common.dialog

private class ShowFirstDialog(private val dialogHelper: DialogHelper) : Function0<Unit> {
  override fun invoke() {
    DialogHelper.showDialog(null)
  }
}
