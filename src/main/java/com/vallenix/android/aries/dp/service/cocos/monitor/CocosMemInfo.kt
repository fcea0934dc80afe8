/*
 * Immutable snapshot of system memory and native heap sizes plus a load count, as filled in by the
 * monitor; every field defaults to zero or false.
 */
package com.vallenix.android.aries.dp.service.cocos.monitor

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CocosMemInfo(
    val memorySize: Float = 0f,
    val usedMemory: Float = 0f,
    val freeMemory: Float = 0f,

    val appMaxMemory: Float = 0f,
    val appUsedMemory: Float = 0f,
    val appFreeMemory: Float = 0f,
    val lowMemory: Boolean = false,

    val cocosTimes: Int = 0
) : BaseData()
