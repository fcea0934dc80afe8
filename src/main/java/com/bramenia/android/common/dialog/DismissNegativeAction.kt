/*
 * Dismisses the dialog it receives, in the same way as DismissPositiveAction.
 */
package com.bramenia.android.common.dialog

import android.content.DialogInterface

private object DismissNegativeAction : Function1<DialogInterface, Unit> {
  override fun invoke(dialog: DialogInterface) {
    dialog.dismiss()
  }
}
