package com.vallenix.android.aries.dp.common.bussiness.cocos.media

import cache.BaseCacheData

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
