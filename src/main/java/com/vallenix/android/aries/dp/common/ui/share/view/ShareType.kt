/*
 * Maps share targets to string type codes; the others run "1" to "7", while Download uses "101".
 */
package com.vallenix.android.aries.dp.common.ui.share.view

enum class ShareType(val type: String) {
    WeChatTimeLine("1"),
    WeChat("2"),
    QZone("3"),
    QQ("4"),
    WeiBo("5"),
    QQPc("6"),
    Mail("7"),
    Download("101");
}
