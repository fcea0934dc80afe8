/*
 * Holds a url and its download progress, which default to empty and zero.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData as BaseCacheData

open class LoadCacheData(var url: String = "", var progress: Float = 0.0f) : BaseCacheData()
