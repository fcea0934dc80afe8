/*
 * Creates a WeChat API object with the application context and registers the configured app id
 * with it.
 */
package app.wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信API工厂
 */
abstract class WeChatApiFactory {
    companion object {
        fun createWeChatApi(context: Context): IWXAPI {
            val instance = WXAPIFactory.createWXAPI(
                context.applicationContext,
                appId,
                true
            )
            instance.registerApp(appId)
            return instance
        }

        /**
         * The id is read from the provider on every access. If the config has not been set yet,
         * reading it throws UninitializedPropertyAccessException.
         */
        val appId: String
            get() = WeChatShareConfigProvider.weChatShareConfig.appId
    }
}
