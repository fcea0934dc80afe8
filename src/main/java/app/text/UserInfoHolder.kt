/*
 * Keeps one UserInfo in memory, backed by a JSON string stored under "key.user.info" in the user
 * preferences. The first getUserInfo call reads and parses that string once. After that, reads
 * come from memory. saveUserInfo updates memory and preferences synchronously, then notifies the
 * app runtime delegate. clearUserInfo drops both copies.
 */
package app.text

import android.content.SharedPreferences
import app.AppContext
import app.json2.JsonConverter
import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.json.JsonException
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.userinfo.UserInfo

/**
 * 用户信息管理器
 *
 */
object UserInfoHolder {
    // For callers that reach the holder through a singleton accessor
    val instance: UserInfoHolder get() = this

    // 内存里记录的UserInfo
    private var userInfo: UserInfo? = null
    // 是否已经从本地缓存里面读过UserInfo
    private var userInfoLoaded = false

    fun getUserInfo(): UserInfo? {
        // The flag is set even when loading finds nothing or fails, so a failed or empty read is
        // never retried.
        if (!userInfoLoaded) {
            loadUserInfo()
        }
        return userInfo
    }

    fun clearUserInfo() {
        userInfo = null
        val editor: SharedPreferences.Editor = HorizonBasePrefStore.getUserPreference().edit()
        // userInfoLoaded is left as it is, so later reads return null without reparsing.
        editor.remove("key.user.info")
        editor.commit()
    }
    fun saveUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        val editor: SharedPreferences.Editor = HorizonBasePrefStore.getUserPreference().edit()
        editor.putString("key.user.info", JsonConverter.toJson(userInfo, UserInfo::class.java))
        editor.commit()
        // The delegate is notified only after commit has written the new JSON.
        AppContext.appRuntimeDelegate.onUserInfoSaved()
        userInfoLoaded = true
    }

    private fun loadUserInfo() {
        val info: String? = HorizonBasePrefStore.getUserPreference().getString("key.user.info", "")
        if (!info.isNullOrEmpty()) {
            try {
                userInfo = JsonConverter.fromJson(info, UserInfo::class.java)
            } catch (e: JsonException) {
                AppLog.error("UserInfoManager","UserInfo init fail: $e")
            }
        }
        userInfoLoaded = true
    }
}
