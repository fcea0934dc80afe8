/*
 * Exposes read-only application details as properties: pinyin and short names, numeric project,
 * app, naId, category and product ids, launcher icon, device id, version, vendor, WeChat app id,
 * nullable home and crash-reopen activity classes, and environment flags.
 */
package com.vallenix.android.aries.dp.common.service.appInfo

import android.app.Activity
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IAppInfoService : IDPService {
    val appPinYinName: String

    val projectId: Int

    val appId: Int

    val naId: Int

    val category: Int

    val appLauncherIcon: Int

    val appSimpleName: String

    val deviceId: String

    val appVersion: String

    val productId: Int

    val vendor: String

    val weChatAppId: String

    /**
     * 本应用的主页面
     */
    val homeActivityClass: Class<out Activity>?

    /**
     * 崩溃后需要重启的界面
     */
    val crashedReopenActivityClass: Class<out Activity>?

    val appConfigsKeyWithUserAndEnvironment: String

    val isNotProduction: Boolean

    val isTestEnvironment: Boolean
}
