/*
 * The share config must be assigned before any read, or reading it throws.
 */
package app.wechat

/**
 * 微信分享配置
 */
object WeChatShareConfigProvider {
    lateinit var weChatShareConfig: WeChatShareConfig
}
