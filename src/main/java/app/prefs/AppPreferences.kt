/*
 * Keeps app settings in SharedPreferences stores from HorizonBasePrefStore: login info goes to the
 * user store, the debug router path to the suite common store, and everything else to the common
 * store. Each getter reads the stored value with a default. Each setter writes through edit(commit
 * = true), so the write is committed synchronously before the setter returns. Login and version
 * objects are kept as JSON strings, converted by JsonConverter in both directions.
 */
package app.prefs

import androidx.core.content.edit
import app.bootstrap.AppConfig
import app.config3.Environment2
import app.json2.JsonConverter
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.data.version.NewAppVersionVO
import com.vallenix.horizon.logic.login.LoginInfoVO

/**
 * App的本地(SP)存储管理
 */
object AppPreferences {

    /**
     * Debug模式下，路由路径
     */
    var debugRouterPath: String
        get() = HorizonBasePrefStore.suiteCommonPreference.getString("debug.router.path", "") ?: ""
        set(path) {
            HorizonBasePrefStore.suiteCommonPreference.edit(commit = true) {
                putString("debug.router.path", path)
            }
        }

    /**
     * 测试环境，CDN域名
     */
    var venvHost: String
        get() = HorizonBasePrefStore.commonPreference.getString("key.venv.host", "") ?: ""
        set(host) {
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                putString("key.venv.host", host)
            }
        }

    /**
     * 是否使用测试环境，CDN域名
     * 仅[AppConfig.isBaseUrlDefault]为true时才有效
     */
    var isVenvHostEnabled: Boolean
        get() = AppConfig.isBaseUrlDefault &&
                HorizonBasePrefStore.commonPreference.getBoolean("key.venv.host.enable", false)
        set(value) {
            // The value is stored as given even when AppConfig.isBaseUrlDefault is false. The
            // getter then reads false regardless, and a stored true shows again once that flag
            // becomes true.
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                putBoolean("key.venv.host.enable", value)
            }
        }

    /**
     * 环境类型
     */
    var environmentType: String
        get() = HorizonBasePrefStore.commonPreference.getString(
            KEY_ENVIRONMENT_TYPE,
            Environment2.TEST.value
        ) ?: Environment2.TEST.value
        set(environment) {
            // The getter falls back to Environment2.TEST.value when nothing has been stored yet.
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                putString(KEY_ENVIRONMENT_TYPE, environment)
            }
        }

    /**
     * 登录信息
     */
    var loginInfo: LoginInfoVO?
        get() {
            val value = HorizonBasePrefStore.userPreference.getString(KEY_LOGIN_INFO, "")
            return JsonConverter.fromJson(value, LoginInfoVO::class.java)
        }
        set(loginInfoVO) {
            HorizonBasePrefStore.userPreference.edit(commit = true) {
                // A null loginInfoVO is not turned into a key removal, as quickEnvTitle does.
                // Whatever toJson returns for it is stored under the key.
                val value = JsonConverter.toJson(loginInfoVO, LoginInfoVO::class.java)
                putString(KEY_LOGIN_INFO, value)
            }
        }

    /**
     * 版本信息
     */
    var versionInfo: NewAppVersionVO?
        get() {
            val value = HorizonBasePrefStore.commonPreference.getString(KEY_VERSION_INFO, "")
            return JsonConverter.fromJson(value, NewAppVersionVO::class.java)
        }
        set(versionInfo) {
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                val value = JsonConverter.toJson(versionInfo, NewAppVersionVO::class.java)
                putString(KEY_VERSION_INFO, value)
            }
        }

    /**
     * 是否显示班级名字
     */
    var isClassTitleShown: Boolean
        get() = AppConfig.isSandbox
                && HorizonBasePrefStore.commonPreference.getBoolean(KEY_CLASS_LIST_SHOW_CLASS_TITLE, false)
        set(value) {
            // As with isVenvHostEnabled, the flag is always saved. It reads true only while
            // AppConfig.isSandbox is true and the stored value is true.
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                putBoolean(KEY_CLASS_LIST_SHOW_CLASS_TITLE, value)
            }
        }

    /**
     * 更新弹窗展示次数
     */
    var updateDialogShowTimes: Int
        get() = HorizonBasePrefStore.commonPreference.getInt(KEY_UPDATE_DIALOG_SHOW_TIMES, 0)
        set(value) {
            // No increment happens here. To count a showing, read this value (0 if never written),
            // add one and assign the result back.
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                putInt(KEY_UPDATE_DIALOG_SHOW_TIMES, value)
            }
        }

    /**
     * 快捷环境配置-环境标题
     */
    var quickEnvTitle: String?
        get() = HorizonBasePrefStore.commonPreference.getString(KEY_QUICK_ENV_CONFIG_TITLE, "")
        set(title) {
            HorizonBasePrefStore.commonPreference.edit(commit = true) {
                // A null or empty title removes the key rather than storing an empty string, so
                // the next read returns the getter's default.
                if (title.isNullOrEmpty()) {
                    remove(KEY_QUICK_ENV_CONFIG_TITLE)
                } else {
                    putString(KEY_QUICK_ENV_CONFIG_TITLE, title)
                }
            }
        }


    /**
     * 获取Aries配置的yfd.u
     */
    fun getAriesYfd(): String {
        // This object has no setter for this key and only reads it; an absent or null value yields
        // an empty string.
        return HorizonBasePrefStore.commonPreference.getString("key.aries.yfd.u", "") ?: ""
    }

    /**
     * 获取Aries下发的X_Crash配置开关
     */
    fun getCrashConfig(): Boolean {
        return HorizonBasePrefStore.commonPreference.getBoolean("key.aries.x_crash_config", false)
    }

    /**
     * Renaming any of these key strings makes values saved under the old name unreachable, since
     * the getters then fall back to their defaults.
     */
    private const val KEY_ENVIRONMENT_TYPE = "key.environment_type"
    private const val KEY_LOGIN_INFO = "key.login.info"
    private const val KEY_VERSION_INFO = "key.version.info"
    private const val KEY_CLASS_LIST_SHOW_CLASS_TITLE = "key.class_list.show_class_title"
    private const val KEY_UPDATE_DIALOG_SHOW_TIMES = "key.update_dialog_show_times"
    private const val KEY_QUICK_ENV_CONFIG_TITLE = "key.quick_env_config.title"

}
