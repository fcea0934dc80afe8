package com.vallenix.android.solar.share.qq

/**
 * The QQ app id that shares to QQ and QZone are sent under.
 */
class QQShareConfig(val appId: String)
