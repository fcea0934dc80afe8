/*
 * Per-word result flags: name defaults to empty, but miss and misPronunciation have no defaults
 * and must be passed at construction.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class WordReport(
        var name: String = "",
        var miss: Boolean,      //是否漏词
        var misPronunciation: Boolean //是否读错词
) : BaseData()
