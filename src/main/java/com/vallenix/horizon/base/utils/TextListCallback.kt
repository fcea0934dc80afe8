package com.vallenix.horizon.base.utils

import android.widget.TextView

/**
 * Receives the urls of the link clicked in a text view.
 */
interface TextListCallback {
    fun applyTextList(textView: TextView, texts: List<String?>?)
}
