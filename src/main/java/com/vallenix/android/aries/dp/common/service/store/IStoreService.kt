/*
 * Hands out named SharedPreferences stores, plus one per caller-supplied key via customPreference,
 * and offers version updating, full clearing and clearing of user-related data.
 */
package com.vallenix.android.aries.dp.common.service.store

import android.content.SharedPreferences
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IStoreService : IDPService {
    fun commonPreference(): SharedPreferences
    fun commonPreferencePart2(): SharedPreferences
    fun cookiePreference(): SharedPreferences
    fun settingPreference(): SharedPreferences
    fun memCachePreference(): SharedPreferences
    fun userInfoPreference(): SharedPreferences
    fun userPreference(): SharedPreferences
    fun customPreference(key: String): SharedPreferences
    fun updateVersion()
    fun clear()
    fun clearUserRelative()
}
