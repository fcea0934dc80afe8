/*
 * Holds counts per comment tag, with the rate string exposed only as the parsed, nullable
 * rateType. ALL and LATEST are fixed filter entries rather than real tags.
 */
package com.bramenia.tutor.model.comment

import com.zensazo.android.common.data.BaseData

/**
 * 点评标签统计
 */
data class CommentTagStat(val commentTagId: Int = 0,
                          val commentTagName: String = "",
                          val commentTagCount: Int = 0,
                          private val rate: String = "") : BaseData() {
    val rateType: CommentRateType?
        get() = CommentRateType.fromStr(rate)

    companion object {
        // Both entries use -1 for id and count and share the ALL rate, so data-class equality
        // tells them apart by name only.
        val ALL = CommentTagStat(-1, "全部", -1, CommentRateType.ALL.value)
        val LATEST = CommentTagStat(-1, "最新", -1, CommentRateType.ALL.value)
    }
}
