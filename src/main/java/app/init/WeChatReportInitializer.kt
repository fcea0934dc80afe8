/*
 * Start-up step that fills the two share-config holders once at start: WeChat's id comes from the
 * app info service and QQ's from DefaultConfig.
 */
package app.init

import android.app.Application
import app.defaults.DefaultConfig
import app.startup.ApplicationInitializer
import app.wechat.WeChatShareConfig
import app.wechat.WeChatShareConfigProvider
import com.vallenix.android.solar.share.qq.QQShareConfig
import com.vallenix.android.solar.share.qq.QQShareConfigProvider
import com.vallenix.horizon.base.extensions.getAppInfoService

/**
 * Sets the WeChat app id that sharing and payment register with: the app info service's; and the
 * QQ app id that QQ and QZone shares are sent under: the manifest's horizon.QQ_APP_ID.
 */
class WeChatReportInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        WeChatShareConfigProvider.weChatShareConfig = WeChatShareConfig(getAppInfoService().weChatAppId)
        // When the manifest lacks horizon.QQ_APP_ID, DefaultConfig returns an empty id and that is
        // what gets stored.
        QQShareConfigProvider.qqShareConfig = QQShareConfig(DefaultConfig.qqAppId())
    }
}
