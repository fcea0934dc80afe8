/*
 * Lets a page's host screen handle back presses and set its title and side buttons; each button
 * setter returns a Boolean and passes null when url is omitted.
 */
package com.bramenia.android.vgo.webappinterface

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * The screen around a web page: its title bar buttons and title, and its own back handling.
 */
interface WebAppUiDelegate {

    fun onBackClick()

    fun hasCustomBack(): Boolean

    fun setRightButton(isRich: Boolean, title: String?, imageUrl: String?, url: String? = null, trigger: JsBridgeBean?): Boolean

    fun setTitle(title: String?)

    fun setLeftButton(isRich: Boolean, title: String?, imageUrl: String?, url: String? = null, trigger: JsBridgeBean?): Boolean
}
