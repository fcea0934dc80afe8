package app.init

import android.app.Application
import android.content.pm.PackageManager
import app.startup.ApplicationInitializer
import app.wechat.WeChatShareConfig
import app.wechat.WeChatShareConfigProvider

/**
 * Sets the WeChat app id that sharing and payment register with, from the manifest's
 * <meta-data> horizon.WECHAT_APP_ID (empty when unset).
 */
class WeChatReportInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        val metaData = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        WeChatShareConfigProvider.weChatShareConfig = WeChatShareConfig(metaData?.getString("horizon.WECHAT_APP_ID").orEmpty())
    }
}
