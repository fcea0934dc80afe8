package com.vallenix.android.aries.dp.common.bussiness.cocos.media

import com.vallenix.android.aries.dp.common.service.data.BaseData as BaseCacheData

/**
 * audio status config
 *
 * @property id String
 * @property duration Int
 * @constructor
 */
data class AudioStatusConfig(
    var id: String = "",
    var duration: Int = 0
) : BaseCacheData()
