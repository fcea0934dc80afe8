/*
 * Video explanation data whose question ids and mark times are matched by list position.
 */
package com.bramenia.tutor.model.common.player

import com.zensazo.android.common.data.BaseData

data class TranscodedVideoExplainInfo(
        val curQuestionId: Int = 0,

        val markTimeMsList: List<Long> = emptyList(),

        val markImageUrls: List<String> = emptyList(),

        val questionIds: List<Int> = emptyList()
) : BaseData() {

    fun getCurrentQuestionMarkTime(): Long {
        // indexOf gives -1 for an id not in the list, and the lookup on the next line then throws.
        val index = questionIds.indexOf(curQuestionId)
        return markTimeMsList[index]
    }
}
