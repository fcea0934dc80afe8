/*
 * Collects the per-word reports for one score, starting as an empty list.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class ScoreReport : BaseData() {
    var wordReports: List<WordReport> = listOf()
}
