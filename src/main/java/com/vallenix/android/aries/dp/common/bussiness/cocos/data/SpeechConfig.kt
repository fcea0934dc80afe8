/*
 * Carries one speech request: its operation, text, language code, identity, per-word
 * pronunciations, and the names of its result and operation callbacks.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

open class SpeechConfig(
    var operation: String = "",
    var text: String = "",
    var languageType: Int = 0,
    var identity: String = "",
    var wordPronunciation: List<PronunciationConfig> = listOf(),
    var resultCallback: String = "",
    var operationCallback: String = "",
) : BaseData()
