package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import app.wechat.WeChatShareConfig
import app.wechat.WeChatShareConfigProvider
import com.vallenix.horizon.base.extensions.getAppInfoService

/**
 * Sets the WeChat app id that sharing and payment register with: the app info service's.
 */
class WeChatReportInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        WeChatShareConfigProvider.weChatShareConfig = WeChatShareConfig(getAppInfoService().weChatAppId)
    }
}
