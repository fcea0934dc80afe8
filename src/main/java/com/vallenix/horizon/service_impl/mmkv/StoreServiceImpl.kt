/*
 * Backs the app's key-value stores with MMKV and exposes each named store as a SharedPreferences
 * through MmkvPreferences. Every getter opens its store by a fixed ID with MMKV.mmkvWithID, which
 * is why init has to run first. Each getter call builds a new wrapper. A version number kept in
 * the common store lets updateVersion run a one-time step when it differs. clear wipes all seven
 * named stores, while clearUserRelative wipes only the two user stores.
 */
package com.vallenix.horizon.service_impl.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.base.extensions.userInfoService
import com.tencent.mmkv.MMKV
import app.callback2.LoginMigrateManager
import app.prefs2.MmkvPreferences

/**
 * commit() is used for every write, so each write finishes synchronously before the next line
 * runs; the lint warning about that is suppressed.
 */
@SuppressLint("ApplySharedPref")
@StabilityInferred(parameters = 1)
class StoreServiceImpl : IStoreService {
    private fun setPrefVersion(version: Int) {
        commonPreference().edit().putInt(KEY_PREF_VERSION, version).commit()
    }

    /**
     * Reads 0 when no version was ever stored, for example after clear() has wiped the common
     * store.
     */
    val prefVersion: Int
        get() = commonPreference().getInt(KEY_PREF_VERSION, 0)

    /**
     * Stores opened through customPreference are not touched here; only the seven fixed IDs are
     * cleared.
     */
    override fun clear() {
        userPreference().edit().clear().commit()
        userInfoPreference().edit().clear().commit()
        commonPreference().edit().clear().commit()
        settingPreference().edit().clear().commit()
        cookiePreference().edit().clear().commit()
        memCachePreference().edit().clear().commit()
        commonPreferencePart2().edit().clear().commit()
    }

    /**
     * Only the two user stores are wiped; common, setting, cookie and cache data stay in place.
     */
    override fun clearUserRelative() {
        userPreference().edit().clear().commit()
        userInfoPreference().edit().clear().commit()
    }

    override fun commonPreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(PREFERENCE_COMMON))
    }

    override fun commonPreferencePart2(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(PREFERENCE_COMMON_PART_2))
    }

    override fun cookiePreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(COOKIE_PREFS))
    }

    /**
     * key is used directly as the MMKV ID, so passing one of the fixed IDs below opens that same
     * store.
     */
    override fun customPreference(key: String): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(key))
    }

    /**
     * MMKV is set up here, before any store method is used.
     */
    override fun init(context: Context) {
        MMKV.initialize(context)
    }

    override fun memCachePreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(MEM_CACHE_PERSISTENCE))
    }

    override fun settingPreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(PREFERENCE_SETTING))
    }

    /**
     * Trace: a stored 0 with CURRENT_PREF_VERSION 1 just writes 1, and a stored 1 does nothing.
     * Only a negative stored value with a logged-in user forces a logout before the version is
     * rewritten.
     */
    override fun updateVersion() {
        val currentVersion = prefVersion
        if (currentVersion != CURRENT_PREF_VERSION) {
            if (currentVersion < 0 && userInfoService.isUserLogin()) {
                LoginMigrateManager.doLogout()
            }
            // 更新版本号
            setPrefVersion(CURRENT_PREF_VERSION)
        }
    }

    override fun userInfoPreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(PREFERENCE_USER_INFO_PRIVATE))
    }

    override fun userPreference(): SharedPreferences {
        return MmkvPreferences(MMKV.mmkvWithID(PREFERENCE_USER_PRIVATE))
    }

    /**
     * Fixed MMKV IDs for the named stores; changing one points its getter at a different store,
     * and the data under the old ID is no longer reached.
     */
    private val PREFERENCE_USER_PRIVATE = "horizon.preference.user"
    private val PREFERENCE_USER_INFO_PRIVATE = "horizon.preference.user.info"
    private val PREFERENCE_COMMON = "horizon.preference.common"
    private val PREFERENCE_COMMON_PART_2 = "horizon.preference.common.part2"
    private val PREFERENCE_SETTING = "horizon.preference.setting"
    private val COOKIE_PREFS = "horizon.CookiePrefsFile"
    private val MEM_CACHE_PERSISTENCE = "horizon.mem.cache.persistence"

    companion object {
        private const val KEY_DEVICE_ID_OLD = "key.device.id"
        private const val KEY_PREF_VERSION = "pref.version"
        /**
         * Target version compared by updateVersion; raising it makes the next updateVersion call
         * run its step again.
         */
        private const val CURRENT_PREF_VERSION = 1
    }
}
