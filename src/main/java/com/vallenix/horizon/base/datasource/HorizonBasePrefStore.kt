/*
 * Wraps one store service, obtained from the service provider, and exposes its preference stores
 * along with typed getters and setters for fixed keys. Most values live in the common preference.
 * The sync offset instead comes from a private preference file opened directly through the
 * application. The DNS cache and the permission list are stored as JSON strings and parsed again
 * on every read, and a missing or empty string yields an empty collection. Setters write with
 * commit, which is synchronous, and ignore its result.
 */
package com.vallenix.horizon.base.datasource

import android.content.Context
import android.content.SharedPreferences
import app.PrivacyApplication
import app.json2.MoshiHelper
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.base.extensions.application
import dns.HttpDnsResolver
import app.json.JsonUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object HorizonBasePrefStore {
    /**
     * Resolved once, when the object is first initialized, so every accessor below delegates to
     * this same service instance.
     */
    private val storeService: IStoreService =
        DPServiceProvider.getInstance<IStoreService>(application)

    // Property forms of the accessors below, read as properties by their callers
    val commonPreference: SharedPreferences
        /**
         * Without the JvmName, this getter would compile to getCommonPreference(), which clashes
         * with the function of that name below. The same holds for the next two properties.
         */
        @JvmName("commonPreference") get() = getCommonPreference()

    val userPreference: SharedPreferences
        @JvmName("userPreference") get() = getUserPreference()

    val settingPreference: SharedPreferences
        @JvmName("settingPreference") get() = getSettingPreference()

    /**
     * The second common store. Like commonPreference it survives clearUserRelative.
     */
    val suiteCommonPreference: SharedPreferences
        get() = storeService.commonPreferencePart2()

    fun clearUserRelative() {
        storeService.clearUserRelative()
    }

    fun getCommonPreference(): SharedPreferences {
        return storeService.commonPreference()
    }

    /**
     * Calls the same service method as suiteCommonPreference, but exposes the result as nullable.
     */
    fun getCommonPreferencePart2(): SharedPreferences? {
        return storeService.commonPreferencePart2()
    }

    fun getCookiePreference(): SharedPreferences? {
        return storeService.cookiePreference()
    }

    fun getSyncOffset(): Long {
        // Read from the separate sync-time file, not the common store, and it is 0 when never
        // written.
        return getSyncTimePreference().getLong("key.auth.sync.offset", 0)
    }

    /**
     * Each call parses the stored JSON into a fresh map, so a caller's changes to it are not
     * persisted by this method.
     */
    fun getHttpDNSCache(): ConcurrentHashMap<String, List<HttpDnsResolver.DnsRecord>> {
        val dnsCacheStr = getCommonPreference().getString("http.dns.cache", "")
        return if (StringUtils.isNotEmpty(dnsCacheStr)) {
            // CacheJsonTypeToken carries the element types that erasure would otherwise lose, so
            // the list values can be parsed as DnsRecord.
            val cache: Map<String, List<HttpDnsResolver.DnsRecord>> = JsonUtils.fromJsonType(dnsCacheStr!!, CacheJsonTypeToken().type) as Map<String, List<HttpDnsResolver.DnsRecord>>
            // ConcurrentHashMap rejects null keys and values, so copying a parsed entry holding
            // null throws here.
            return ConcurrentHashMap(cache)
        } else {
            ConcurrentHashMap()
        }
    }

    fun isCocosContentDebugPanel(): Boolean {
        return getCommonPreference().getBoolean("key.cocos.content.debug.panel", false)
    }

    fun isPrivacyAgreementAccepted(): Boolean {
        val currentApplication = application
        // An application-level agreement wins, so the stored flag is consulted only when the
        // application is not a PrivacyApplication or reports no agreement.
        return if (currentApplication is PrivacyApplication && currentApplication.isPrivacyAgreed()) {
            true
        } else {
            getCommonPreference().getBoolean("key.is.user.privacy.agreement.accept", false)
        }
    }

    fun getRequestedPermissionList(): List<String> {
        val jsonContent: String? = getCommonPreference().getString("key.have.request.permission.list", "")
        // A missing or empty value, or a parse that returns null, falls through to a new empty
        // list.
        if (!StringUtils.isEmpty(jsonContent)) {
            val parsedList = MoshiHelper.fromJsonList(jsonContent, String::class.java)
            if (parsedList != null) {
                // filterIsInstance drops any element that is not a String, including nulls.
                return parsedList.filterIsInstance<String>()
            }
        }
        return ArrayList()
    }

    fun getTimeDelta(): Long {
        return getCommonPreference().getLong("time.delta", 0)
    }

    fun isInBasicFunctionMode(): Boolean {
        return getCommonPreference().getBoolean("key.in_basic_function_mode", false)
    }

    fun setInBasicFunctionMode(value: Boolean) {
        // commit blocks the calling thread until the write finishes.
        getCommonPreference().edit().putBoolean("key.in_basic_function_mode", value).commit()
    }

    fun setCocosContentDebugPanel(status: Boolean) {
        getCommonPreference().edit().putBoolean("key.cocos.content.debug.panel", status).commit()
    }

    fun setPrivacyAgreementAccepted(agreed: Boolean) {
        getCommonPreference().edit().putBoolean("key.is.user.privacy.agreement.accept", agreed).commit()
    }

    fun setRequestedPermissionList(permissions: List<String>) {
        // Stored as a Moshi JSON array, the form that getRequestedPermissionList parses back.
        getCommonPreference().edit()
            .putString("key.have.request.permission.list", MoshiHelper.toJsonList(permissions, String::class.java))
            .commit()
    }

    fun setTimeDelta(timeDeltaMs: Long) {
        getCommonPreference().edit().putLong("time.delta", timeDeltaMs).commit()
    }

    fun getSettingPreference(): SharedPreferences {
        return storeService.settingPreference()
    }

    fun getSyncTimePreference(): SharedPreferences {
        // Opened in private mode straight from the application rather than through storeService.
        return application.getSharedPreferences("horizon.sync.time.preference", Context.MODE_PRIVATE)
    }

    fun updateVersion() {
        storeService.updateVersion()
    }

    fun getUserPreference(): SharedPreferences {
        return storeService.userPreference()
    }
}
