/*
 * Small view helpers for reading a color resource through the view's context and toggling
 * simulated bold text.
 */
package com.bramenia.android.common.extension

import android.view.View
import android.widget.TextView

fun View.resolveColor(id: Int): Int {
    return context.resources.getColor(id)
}

fun TextView.setFakeBold(isFakeBold: Boolean = true) {
    paint.isFakeBoldText = isFakeBold
}
