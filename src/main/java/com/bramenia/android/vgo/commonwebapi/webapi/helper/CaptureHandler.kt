/*
 * Turns a page request for a screenshot of a region into pixel bounds and passes them to the
 * bridge's screenshot helper. The region arrives as fractions of the WebView size. clampRect
 * validates it first, then handle scales it by the measured WebView width and height.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.util2.ImageUtils
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.CaptureBean
import webapp.WebApp
import kotlin.math.ceil
import kotlin.math.floor

class CaptureHandler(
    private val webApp: WebApp,
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<CaptureBean>(args) {

    override fun handle(bean: CaptureBean?) {
        super.handle(bean)
        bean?.apply {
            val rectParams = rect
            // If the WebView size cannot be measured, the handler returns without sending any
            // reply.
            val screenSize = ImageUtils.getWebViewSize(webApp.webView) ?: return
            val screenWidth = screenSize[0]
            val screenHeight = screenSize[1]
            val rect = clampRect(rectParams)
            if (rect == null) {
                // An invalid rect is reported as code 601 and no capture starts.
                bean.trigger(webApp, 601)
            } else {
                // Left and top round down and right and bottom round up, so the pixel box never
                // shrinks. With width 1080 and rect [0.25, 0, 0.5, 1], left is floor(270.0) = 270
                // and right is ceil(540.0) = 540.
                val rectLeft = floor((rect[0] * screenWidth).toDouble()).toInt()
                val rectTop = floor((rect[1] * screenHeight).toDouble()).toInt()
                val rectRight = ceil((rect[2] * screenWidth).toDouble()).toInt()
                val rectBottom = ceil((rect[3] * screenHeight).toDouble()).toInt()
                bridge.shareScreenShotBrowserHelper.capture(rectLeft, rectTop, rectRight, rectBottom, bean)
            }
        }
    }

    /**
     * Returns the rect to use, or null when it is invalid. Null or empty input means the whole
     * view, [0,0,1,1]. Any length other than 4 is rejected, as are a non-positive right or bottom
     * and a left or top outside [0,1). Right and bottom above 1 are clamped to 1 in the caller's
     * own array, so [0.2,0.3,1.5,0.9] becomes [0.2,0.3,1,0.9].
     */
    private fun clampRect(rectParams: FloatArray?): FloatArray? {
        val rect: FloatArray? = if (rectParams == null || rectParams.isEmpty()) {
            floatArrayOf(0f, 0f, 1f, 1f)
        } else if (rectParams.size != 4) {
            null
        } else if (rectParams[2] <= 0 || rectParams[3] <= 0
            || rectParams[0] < 0
            || rectParams[0] >= 1
            || rectParams[1] < 0
            || rectParams[1] >= 1
        ) {
            null
        } else {
            if (rectParams[2] > 1) {
                rectParams[2] = 1f
            }
            if (rectParams[3] > 1) {
                rectParams[3] = 1f
            }
            rectParams
        }
        return rect
    }
}
