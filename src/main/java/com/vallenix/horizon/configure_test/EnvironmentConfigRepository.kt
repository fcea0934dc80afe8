/*
 * Reads and writes environment settings kept in AppPreferences and RalmeRio, and fetches a list of
 * quick presets from a remote service. Applying a preset and resetting both go through
 * applyEnvConfigItem, which filters each value with isUsableValue and sets the host and web
 * enabled flags to match. getEnvConfig reads the same stores back, turning nulls into empty
 * strings, while the single-field setters write raw values.
 */
package com.vallenix.horizon.configure_test

import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import app.ralmerio.RalmeRio
import app.prefs.AppPreferences
import java.util.concurrent.CancellationException

/**
 * 环境配置仓库
 */
class EnvironmentConfigRepository {

    /**
     * 重置所有环境配置
     */
    fun resetEnvConfig() {
        applyEnvConfigItem(QuickEnvConfigItem(""))
    }

    /**
     * 获取快捷环境配置列表
     * @return 快捷环境配置列表，请求失败或无数据时为 null
     */
    suspend fun getEnvConfigList(): List<QuickEnvConfigItem>? {
        val result = try {
            val response = com.vallenix.horizon.base.luban.LubanServiceProvider.getLubanService().getQuickEnvConfig()
            val configList = response.configList
            Result.success(configList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (result.isSuccess) {
            val configList = result.getOrNull()
            // A null list gives null, but an empty list still goes through the filter and comes
            // back as an empty list.
            if (configList != null) {
                return configList.filterActiveConfigs()
            }
        }
        return null
    }

    /**
     * Rejects null, the empty string and the literal text null; a whitespace-only string such as a
     * single space still counts as usable.
     */
    fun isUsableValue(value: String?): Boolean {
        return value != null && value.isNotEmpty() && value != "null"
    }

    /**
     * 获取环境配置
     */
    fun getEnvConfig(): EnvironmentConfigUiState {
        return EnvironmentConfigUiState(
            currentConfigTitle = AppPreferences.quickEnvTitle ?: "",
            venvHost = AppPreferences.venvHost ?: "",
            venvHostEnabled = AppPreferences.isVenvHostEnabled,
            webUrl = RalmeRio.getWebUrl() ?: "",
            webUrlEnabled = RalmeRio.isWebUrlEnabled(),
            creatorOnlineUrl = RalmeRio.getCreatorUrl() ?: "",
            creatorOfflineUrl = RalmeRio.getCreatorOfflineZipUrl() ?: "",
            cocos2dxCommonUrl = RalmeRio.getCommonUrl() ?: "",
            cocos2dxTemplateUrl = RalmeRio.getTemplateUrl() ?: ""
        )
    }

    /**
     * 应用快捷环境配置
     */
    fun applyEnvConfigItem(envConfigItem: QuickEnvConfigItem) {
        AppPreferences.quickEnvTitle = envConfigItem.title
        val venvHost = envConfigItem.virtualEnvHost
        // The host and its enabled flag are set together: a usable host turns the flag on, and any
        // other value turns it off and stores an empty host.
        if (isUsableValue(venvHost)) {
            AppPreferences.isVenvHostEnabled = true
            AppPreferences.venvHost = venvHost ?: ""
        } else {
            AppPreferences.isVenvHostEnabled = false
            AppPreferences.venvHost = ""
        }

        val h5Url = envConfigItem.h5WebUrl
        if (isUsableValue(h5Url)) {
            RalmeRio.setWebUrlEnabled(true)
            // isUsableValue has no contract, so the compiler can't smart-cast h5Url; the elvis
            // only satisfies the String type and never applies here.
            RalmeRio.setWebUrl(h5Url ?: "")
        } else {
            RalmeRio.setWebUrlEnabled(false)
            RalmeRio.setWebUrl("")
        }
        // These URLs have no enabled flag, so an unusable value is stored as an empty string
        // instead.
        RalmeRio.setCreatorUrl(validOrEmpty(envConfigItem.cocosCreatorWebUrl))
        RalmeRio.setCreatorOfflineZipUrl(validOrEmpty(envConfigItem.cocosCreatorZipUrl))
        RalmeRio.setCommonUrl(validOrEmpty(envConfigItem.cocos2dxCommonUrl))
        RalmeRio.setTemplateUrl(validOrEmpty(envConfigItem.cocos2dxTemplateUrl))
        RalmeRio.setResourceUrl(validOrEmpty(envConfigItem.cocos2dxResourceUrl))
    }

    fun validOrEmpty(value: String?): String {
        if (isUsableValue(value)) return value!!
        return ""
    }

    /**
     * 设置 Cocos2d-x 通用资源地址
     */
    fun setCocos2dxCommonUrl(url: String) {
        // Unlike applyEnvConfigItem, these setters store the given value without filtering and
        // leave the enabled flags as they are.
        RalmeRio.setCommonUrl(url)
    }

    /**
     * 设置 Cocos2d-x 模板资源地址
     */
    fun setCocos2dxTemplateUrl(url: String) {
        RalmeRio.setTemplateUrl(url)
    }

    /**
     * 设置 Cocos Creator 离线包下载地址
     */
    fun setCocosCreatorZipUrl(url: String) {
        RalmeRio.setCreatorOfflineZipUrl(url)
    }

    /**
     * 设置 Cocos Creator 在线访问地址
     */
    fun setCocosCreatorWebUrl(url: String) {
        RalmeRio.setCreatorUrl(url)
    }

    /**
     * 设置 Web 访问地址
     */
    fun setH5WebUrl(url: String) {
        RalmeRio.setWebUrl(url)
    }

    /**
     * 设置是否启用 H5 Web 配置
     */
    fun setH5Enabled(enabled: Boolean) {
        RalmeRio.setWebUrlEnabled(enabled)
    }

    /**
     * 设置虚拟环境主机地址
     */
    fun setVirtualEnvHost(host: String) {
        AppPreferences.venvHost = host
    }

    /**
     * 设置是否启用虚拟环境配置
     */
    fun setVirtualEnvEnabled(enabled: Boolean) {
        AppPreferences.isVenvHostEnabled = enabled
    }
}
