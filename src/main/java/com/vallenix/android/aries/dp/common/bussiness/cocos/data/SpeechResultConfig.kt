/*
 * Holds one speech evaluation result: a type code from the companion constants, an identity, a
 * numeric score with its detailed report, and a path.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class SpeechResultConfig(
        var type: Int = 0,
        var identity: String = "",
        var score: Double = 0.0,
        var scoreReport: ScoreReport = ScoreReport(),
        var path: String = ""
) : BaseData() {
    companion object {
        const val TYPE_SCORE = 1 //评分成功
        const val TYPE_VAD = 2  //VAD端点检测
    }
}
