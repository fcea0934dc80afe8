/*
 * Holds one process-wide QQShareConfig; reading it before assignment makes lateinit throw.
 */
package com.vallenix.android.solar.share.qq

object QQShareConfigProvider {
    lateinit var qqShareConfig: QQShareConfig
}
