/*
 * Data object, built by the device-info bridge handler, carrying device model, OS version, network
 * type and performance level.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.android.aries.dp.common.service.data.BaseData

class DeviceInfo(
    val deviceModel: String, // 设备型号
    val os: String, // 系统版本号
    val networkType: String, // 网络类型
    val performanceLevel: String, // 硬件评分等级
) : BaseData()
