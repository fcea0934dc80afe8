/*
 * Maps stored environment settings to and from the UI model, with EnvConfigPrefStore as the single
 * shared state. Reads build an EnvironmentUiState snapshot from the store, and the setters write
 * single fields straight through. A quick config item is applied by validating every URL field and
 * storing it, or storing an empty string in its place. The remote config list is fetched through
 * the service provider and converted for the UI.
 */
package com.vallenix.horizon.configure_test.env_config

import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import com.vallenix.horizon.configure_test.toEnvironmentUiStateList
import java.util.concurrent.CancellationException
import service.LubanServiceProvider

/**
 * 这里封装了 ConfigEntity -> UIEntity 的转换。
 * */
class EnvironmentConfigRepository {
    /**
     * Builds a new snapshot on every call, so later writes to the store are not reflected in a
     * state object already returned.
     */
    fun getCurrentEnvConfig(): EnvironmentUiState {
        return EnvironmentUiState(
            title = EnvConfigPrefStore.quickEnvConfigTitle,
            virtualEnvHost = EnvConfigPrefStore.virtualEnvironmentHost,
            h5WebUrl = EnvConfigPrefStore.classroomWebUrl,
            cocosCreatorWebUrl = EnvConfigPrefStore.classroomCreatorWebUrl,
            cocosCreatorZipUrl = EnvConfigPrefStore.classroomCreatorOfflineZipUrl,
            cocos2dxCommonUrl = EnvConfigPrefStore.classroom2dxCommonUrl,
            cocos2dxTemplateUrl = EnvConfigPrefStore.classroom2dxTemplateUrl,
            outRoomH5Prefix = EnvConfigPrefStore.outRoomH5Prefix,
        )
    }

    fun setVirtualEnvironmentHost(host: String) {
        EnvConfigPrefStore.virtualEnvironmentHost = host
    }

    fun setClassroomWebUrl(url: String) {
        EnvConfigPrefStore.classroomWebUrl = url
    }

    fun setClassroomCreatorUrl(url: String) {
        EnvConfigPrefStore.classroomCreatorUrl = url
    }

    fun setClassroomCreatorOfflineZipUrl(url: String) {
        EnvConfigPrefStore.classroomCreatorOfflineZipUrl = url
    }

    fun setClassroom2dxCommonUrl(url: String) {
        EnvConfigPrefStore.classroom2dxCommonUrl = url
    }

    fun setClassroom2dxTemplateUrl(url: String) {
        EnvConfigPrefStore.classroom2dxTemplateUrl = url
    }

    fun setOutRoomH5Prefix(h5Prefix: String) {
        EnvConfigPrefStore.outRoomH5Prefix = h5Prefix
    }

    /**
     * 应用快速环境配置
     * */
    fun applyQuickEnvConfig(envConfigItem: QuickEnvConfigItem) {
        EnvConfigPrefStore.quickEnvConfigTitle = envConfigItem.title
        // This if/else has the same result as normalizeUrl. For example, a null or literal "null"
        // host is stored as "".
        if (envConfigItem.virtualEnvHost.isValidUrl()) {
            EnvConfigPrefStore.virtualEnvironmentHost = envConfigItem.virtualEnvHost ?: ""
        } else {
            EnvConfigPrefStore.virtualEnvironmentHost = ""
        }
        if (envConfigItem.h5WebUrl.isValidUrl()) {
            EnvConfigPrefStore.classroomWebUrl = envConfigItem.h5WebUrl ?: ""
        } else {
            EnvConfigPrefStore.classroomWebUrl = ""
        }
        // Every remaining field is overwritten, so fields absent from the item clear any value set
        // earlier.
        EnvConfigPrefStore.classroomCreatorUrl =
            normalizeUrl(envConfigItem.cocosCreatorWebUrl)
        EnvConfigPrefStore.classroomCreatorOfflineZipUrl =
            normalizeUrl(envConfigItem.cocosCreatorZipUrl)
        EnvConfigPrefStore.classroom2dxCommonUrl =
            normalizeUrl(envConfigItem.cocos2dxCommonUrl)
        EnvConfigPrefStore.classroom2dxTemplateUrl =
            normalizeUrl(envConfigItem.cocos2dxTemplateUrl)
        EnvConfigPrefStore.classroom2dxResourceUrl =
            normalizeUrl(envConfigItem.cocos2dxResourceUrl)
        EnvConfigPrefStore.outRoomH5Prefix =
            normalizeUrl(envConfigItem.outRoomH5Prefix)
    }

    /**
     * 清除所有快速环境配置，恢复默认配置
     * */
    fun clearEnvConfig() {
        // Goes through applyQuickEnvConfig, so every field not given is validated and stored like
        // a real item. Any field that is null, empty or "null" becomes "".
        val defaultEnvConfigItem = QuickEnvConfigItem(
            title = ""
        )
        applyQuickEnvConfig(defaultEnvConfigItem)
    }


    /**
     * 获取环境配置列表，请求失败时返回 null
     * */
    suspend fun getEnvConfigList(): List<EnvironmentUiState>? {
        // A failed request and a null configList both make the method return null.
        val configList = try {
            LubanServiceProvider.getService().getQuickEnvConfig().configList
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return configList?.toEnvironmentUiStateList()
    }

    fun normalizeUrl(url: String?): String {
        return if (url.isValidUrl()) {
            url!!
        } else {
            ""
        }
    }

    /**
     * Checks only for null, empty and the literal text "null", not URL syntax. A string such as
     * "abc" passes.
     */
    fun String?.isValidUrl(): Boolean {
        return !isNullOrEmpty() && this != "null"
    }
}
