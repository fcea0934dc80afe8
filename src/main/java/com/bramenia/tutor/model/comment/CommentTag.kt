/*
 * A comment tag whose raw rate string stays private and is read only through the parsed rateType.
 */
package com.bramenia.tutor.model.comment

import com.zensazo.android.common.data.BaseData

/**
 * 点评标签
 */
data class CommentTag(val id: Int = 0,
                      val name: String = "",
                      private val rate: String = "") : BaseData() {
    /**
     * Parsed again on each read, and it can be null.
     */
    val rateType: CommentRateType?
        get() = CommentRateType.fromStr(rate)
}
