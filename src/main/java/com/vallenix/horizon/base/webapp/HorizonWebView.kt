/*
 * A web view that wraps its chrome client in a ChromeClientWrapper. The wrapper is given the
 * fullscreenState logger and the disableH5Fullscreen flag. The view also holds an optional
 * listener for close reasons.
 */
package com.vallenix.horizon.base.webapp

import android.content.Context
import android.util.AttributeSet
import app.webconsole.ChromeClientWrapper
import app.webconsole.JsEvaluator
import app.webconsole.WebConsoleLogger
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp

open class HorizonWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseWebApp(context, attrs), JsEvaluator {

    val fullscreenState = WebConsoleLogger()

    open var disableH5Fullscreen = false

    /**
     * To be told the close reason when the page closes itself; no bridge of this version tells it.
     */
    var closeWebPageListener: ((Int) -> Unit)? = null
        private set

    fun setOnCloseWebPage(listener: (Int) -> Unit) {
        closeWebPageListener = listener
    }

    init {
        // This reads disableH5Fullscreen once, at construction, so a later change to the property
        // is not passed to the wrapper by this code.
        webChromeClient = ChromeClientWrapper(
            webChromeClient,
            fullscreenState,
            disableH5Fullscreen
        )
    }

}
