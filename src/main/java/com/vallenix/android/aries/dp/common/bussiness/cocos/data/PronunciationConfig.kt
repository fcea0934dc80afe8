/*
 * Pairs an index with its pronunciation strings, which default to an empty list.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class PronunciationConfig(var index: Int, var pronunciation: List<String> = listOf()) : BaseData()
