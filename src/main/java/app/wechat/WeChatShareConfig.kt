package app.wechat

/**
 * The WeChat app id that shares and payments are sent under.
 */
class WeChatShareConfig(val appId: String)
