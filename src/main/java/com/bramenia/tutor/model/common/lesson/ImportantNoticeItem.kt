/*
 * One notice entry: a full title, content, and a short title that ImportantNotice joins into its
 * entrance title.
 */
package com.bramenia.tutor.model.common.lesson

import com.zensazo.android.common.data.BaseData

data class ImportantNoticeItem(
    val title: String = "",
    val shortTitle: String = "",
    val content: String = ""
) : BaseData()
