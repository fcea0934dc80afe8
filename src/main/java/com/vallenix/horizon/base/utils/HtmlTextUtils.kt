/*
 * Turns an HTML string into TextView text whose links call a TextListCallback instead of the
 * default URL handling. The HTML is parsed and its URLSpans are collected. Then all spans are
 * stripped from a copy, and each link range gets a LinkClickableSpan with the chosen underline and
 * color.
 */
package com.vallenix.horizon.base.utils

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView

abstract class HtmlTextUtils {
    companion object {
        fun setHtmlWithLinks(
            textView: TextView?,
            htmlContent: String?,
            listenr: TextListCallback?,
            underlined: Boolean,
            color: Int?
        ) {
            if (textView==null) return

            // 使用 Html.fromHtml 将 HTML 内容解析为 Spanned 对象
            val spanned = Html.fromHtml(htmlContent ?: "")

            // 获取所有链接的 Span
            val urlSpans = spanned.getSpans(
                0,
                spanned.length,
                URLSpan::class.java
            )

            // 创建一个可编辑的 Spannable 对象
            val spannableBuilder = SpannableStringBuilder(spanned)
            // Clearing drops every span, including bold or other formatting from the HTML, so only
            // the link spans added below remain.
            spannableBuilder.clearSpans()

            // 遍历所有链接的 Span，并添加点击事件
            for (span in urlSpans) {
                val link = span.url
                val clickableSpan: ClickableSpan =
                    LinkClickableSpan(listenr, link, underlined, color)

                // 获取链接在文本中的位置
                val spanStart = spanned.getSpanStart(span)
                val spanEnd = spanned.getSpanEnd(span)

                // 设置点击事件
                spannableBuilder.setSpan(
                    clickableSpan,
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            // 设置 TextView 的文本并启用链接移动方法
            textView.text = spannableBuilder
            // Without a listener no movement method is set, so taps on the links do nothing. A
            // null textView returns early, and null HTML is parsed as empty text.
            if (null != listenr) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
