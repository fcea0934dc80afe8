/*
 * Reports whether a speech operation succeeded, along with its identity and operation name.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class SpeechOperateConfig(
    var success: Boolean,
    var identity: String,
    var operation: String
) : BaseData()
