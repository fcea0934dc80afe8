/*
 * Wraps a list of notice items and builds one combined entrance title from them.
 */
package com.bramenia.tutor.model.common.lesson

import com.zensazo.android.common.data.BaseData

data class ImportantNotice(
    val importantNoticeItemList: List<ImportantNoticeItem> = emptyList()
) : BaseData() {

    fun getEntranceTitle(): String {
        // Joins the short titles with a middle dot, for example "A · B". An empty list gives an
        // empty string.
        return importantNoticeItemList.joinToString(separator = " · ") { it.shortTitle }
    }
}
