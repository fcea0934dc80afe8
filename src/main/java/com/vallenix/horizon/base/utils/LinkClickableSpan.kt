/*
 * Click span for one link. When drawn, it applies the chosen underline flag and a color: a fixed
 * default, unless linkColor is given. When clicked, it hands the TextView and its URL list to the
 * listener.
 */
package com.vallenix.horizon.base.utils

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.vallenix.android.aries.dp.base.lib.utils.CollectionUtils

class LinkClickableSpan(
    private var listener: TextListCallback?,
    url: String,
    private var underlined: Boolean,
    linkColor: Int?
) : ClickableSpan() {
    private var urls: MutableList<String>? = null
    private var color = Color.parseColor("#0084FF")
    /**
     * With no listener a click does nothing. init puts the constructor url into urls, so the
     * listener normally gets a one-element list; the span-text branch runs only if that list is
     * empty.
     */
    override fun onClick(widget: View) {
        val listener = listener
        if (listener != null) {
            if (CollectionUtils.isEmpty(urls)) {
                val buffer = (widget as TextView).text
                val spannable = buffer as Spannable
                val start = spannable.getSpanStart(this)
                val end = spannable.getSpanEnd(this)
                urls!!.add(spannable.subSequence(start, end).toString())
            }
            listener.applyTextList(widget as TextView, urls)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
        ds.color = color
    }

    init {
        urls = ArrayList()
        (urls as ArrayList<String>).add(url)
        if (linkColor != null) {
            color = linkColor
        }
    }
}
