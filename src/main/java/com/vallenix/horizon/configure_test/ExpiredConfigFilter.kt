/*
 * Filters quick environment configs by expiry, keeping an item unless its expire date parses and
 * falls strictly before today.
 */
package com.vallenix.horizon.configure_test

import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 过滤掉已过期的环境配置
 * @receiver 环境配置列表
 * @return 过滤后的环境配置列表（只包含未过期的配置）
 */
fun List<QuickEnvConfigItem>.filterActiveConfigs(): List<QuickEnvConfigItem> {
    // Today's date comes from the system default time zone, and an item that expires today is
    // still kept.
    val currentDate = LocalDate.now()
    // Only this exact layout parses, and any other layout throws, so the catch keeps the item.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    return this.filter { config ->
        try {
            // 如果过期时间为空，视为永久有效
            if (config.expireTime.isNullOrEmpty()) {
                true
            } else {
                // 解析过期日期
                val expireDate = LocalDate.parse(config.expireTime, formatter)
                // 只有当前日期早于或等于过期日期时，才保留该配置
                currentDate <= expireDate
            }
        } catch (e: Exception) {
            // 解析失败的配置，默认为永久有效
            true
        }
    }
}
