package com.bramenia.android.vgo.webapp.ui.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The app's web view base: the X5 web view that BaseWebApp and the nested-scroll web views build on.
 */
open class HorizonScrollableWebView(context: Context?, attrs: AttributeSet?) : WebView(context, attrs)
