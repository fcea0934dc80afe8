/*
 * Stores environment configuration strings in the shared preferences from
 * HorizonBasePrefStore.instance.sp, one key per setting. Each getter reads its key directly with
 * no cache and returns "" when the key is unset, so it always reflects the last committed write.
 * The getters implement IEnvConfigService. The setters are plain members, so only code that refers
 * to EnvConfigPrefStore directly can change values, and each setter writes with commit(), which
 * blocks the caller until the write is done.
 */
package com.vallenix.horizon.configure_test.env_config

import android.content.Context
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.service.IEnvConfigService

/**
 * Being an object, it is a single shared instance that EnvConfigServiceImpl delegates to.
 */
internal object EnvConfigPrefStore : IEnvConfigService {

    /**
     * There is nothing to initialise, because every access goes through
     * HorizonBasePrefStore.instance.
     */
    override fun init(context: Context) {}

    // 房间服域名
    private const val KEY_CLASSROOM_WEB_URL = "key.env_config.classroom.web_url"

    override fun getClassroomWebUrl(): String {
        // The ?: "" turns a null stored value into "" as well, so callers can test emptiness
        // alone.
        return HorizonBasePrefStore.instance.sp
            .getString(KEY_CLASSROOM_WEB_URL, "") ?: ""
    }

    fun setClassroomWebUrl(url: String) {
        // commit() writes synchronously, so a getter called right after returns the new value.
        HorizonBasePrefStore.instance.sp
            .edit().putString(KEY_CLASSROOM_WEB_URL, url).commit()
    }

    // 出房的跳转h5的 url
    private const val KEY_OUT_ROOM_H5_PREFIX = "key.env_config.out_room_h5_prefix"

    override fun getOutRoomH5Prefix(): String {
        return HorizonBasePrefStore.instance.sp
            .getString(KEY_OUT_ROOM_H5_PREFIX, "") ?: ""
    }

    fun setOutRoomH5Prefix(h5Prefix: String) {
        HorizonBasePrefStore.instance.sp
            .edit().putString(KEY_OUT_ROOM_H5_PREFIX, h5Prefix).commit()
    }

    // 虚拟环境的 host
    private const val KEY_VENV_HOST = "key.env_config.venv_host"

    fun setVirtualEnvironmentHost(host: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_VENV_HOST, host).commit()
    }

    /**
     * Returns "" until setVirtualEnvironmentHost has stored a host.
     */
    override fun getVirtualEnvironmentHost(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_VENV_HOST, "") ?: ""
    }

    // 2dx 相关的
    private const val KEY_CLASSROOM_2DX_TEMPLATE_URL = "key.env_config.classroom.2dx.template_url"
    private const val KEY_CLASSROOM_2DX_COMMON_URL = "key.env_config.classroom.2dx.common_url"
    private const val KEY_CLASSROOM_2DX_RESOURCE_URL = "key.env_config.classroom.2dx.resource_url"

    /**
     * The three 2dx getters and their setters share the "key.env_config.classroom.2dx." prefix and
     * are stored independently.
     */
    override fun getClassroom2dxTemplateUrl(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_CLASSROOM_2DX_TEMPLATE_URL, "") ?: ""
    }

    override fun getClassroom2dxCommonUrl(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_CLASSROOM_2DX_COMMON_URL, "") ?: ""
    }

    override fun getClassroom2dxResourceUrl(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_CLASSROOM_2DX_RESOURCE_URL, "") ?: ""
    }

    fun setClassroom2dxTemplateUrl(url: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_CLASSROOM_2DX_TEMPLATE_URL, url).commit()
    }

    fun setClassroom2dxCommonUrl(url: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_CLASSROOM_2DX_COMMON_URL, url).commit()
    }

    fun setClassroom2dxResourceUrl(url: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_CLASSROOM_2DX_RESOURCE_URL, url).commit()
    }

    private const val KEY_CLASSROOM_CREATOR_WEB_URL = "key.env_config.classroom.creator.web_url"

    override fun getClassroomCreatorWebUrl(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_CLASSROOM_CREATOR_WEB_URL, "") ?: ""
    }

    /**
     * This setter stores under the same key that getClassroomCreatorWebUrl reads.
     */
    fun setClassroomCreatorUrl(url: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_CLASSROOM_CREATOR_WEB_URL, url).commit()
    }

    private const val KEY_CLASSROOM_CREATOR_OFFLINE_ZIP_URL = "key.env_config.classroom.creator.offline_zip_url"

    /**
     * Returns "" until setClassroomCreatorOfflineZipUrl has stored a URL.
     */
    override fun getClassroomCreatorOfflineZipUrl(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_CLASSROOM_CREATOR_OFFLINE_ZIP_URL, "") ?: ""
    }

    fun setClassroomCreatorOfflineZipUrl(url: String) {
        HorizonBasePrefStore.instance.sp.edit().putString(KEY_CLASSROOM_CREATOR_OFFLINE_ZIP_URL, url).commit()
    }

    // 快速配置的域名名字设置
    private const val KEY_QUICK_ENV_CONFIG_TITLE = "key.env_config.quick_env_config_title"

    override fun getQuickEnvConfigTitle(): String {
        return HorizonBasePrefStore.instance.sp.getString(KEY_QUICK_ENV_CONFIG_TITLE, "") ?: ""
    }

    fun setQuickEnvConfigTitle(title: String?) {
        HorizonBasePrefStore.instance.sp.edit().run {
            // A null or empty title removes the key instead of storing "", and the getter then
            // reports "" either way.
            if (title.isNullOrEmpty()) {
                remove(KEY_QUICK_ENV_CONFIG_TITLE)
            } else {
                putString(KEY_QUICK_ENV_CONFIG_TITLE, title)
            }
            commit()
        }
    }
}
