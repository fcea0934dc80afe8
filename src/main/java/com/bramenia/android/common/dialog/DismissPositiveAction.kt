/*
 * Dismisses the dialog it receives, in the same way as DismissNegativeAction.
 */
package com.bramenia.android.common.dialog

import android.content.DialogInterface

private object DismissPositiveAction : Function1<DialogInterface, Unit> {
  override fun invoke(dialog: DialogInterface) {
    dialog.dismiss()
  }
}
