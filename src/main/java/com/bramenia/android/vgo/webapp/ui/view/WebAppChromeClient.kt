/*
 * Handles full-screen video and file picking for a BaseWebApp shown in the given Activity, using
 * the X5 WebChromeClient. Showing a custom view adds it to the activity's content root, hides the
 * web app, switches to fullscreen landscape and records the callback and view; hiding undoes each
 * step and restores portrait. Each file request first settles any earlier pending callback with
 * null, then stores the new one on the web app and starts a picker.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebAppChromeClient(
    private val activity: Activity,
    private val webApp: BaseWebApp
) : WebChromeClient() {

    /**
     * Set only by onShowCustomView, so calling onHideCustomView before any show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: IX5WebChromeClient.CustomViewCallback
    lateinit var customView: View

    override fun getDefaultVideoPoster(): Bitmap {
        // Falls back to a small ALPHA_8 bitmap when the base class returns none, so the non-null
        // return type holds.
        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ALPHA_8)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val frameLayout =
            activity.findViewById<View>(android.R.id.content)
        frameLayout as ViewGroup
        frameLayout.removeView(customView)
        webApp.visibility = View.VISIBLE
        callback.onCustomViewHidden()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        webApp.isCustomViewShown = false
    }

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        super.onShowCustomView(view, callback)
        val frameLayout =
            activity.findViewById<View>(android.R.id.content)
        frameLayout as ViewGroup
        frameLayout.addView(view)
        webApp.visibility = View.GONE
        this.callback = callback
        customView = view
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        webApp.isCustomViewShown = true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Answering the old callback with null settles that earlier page request before it is
        // replaced.
        webApp.filePathCallback?.onReceiveValue(null)
        webApp.filePathCallback = filePathCallback
        webApp.fileChooserParams = fileChooserParams
        return webApp.tryOpenFileChooser()
    }

    override fun openFileChooser(
        filePathCallback: ValueCallback<Uri>?,
        acceptType: String?,
        capture: String?
    ) {
        webApp.fileUploadCallback?.onReceiveValue(null)
        webApp.fileUploadCallback = filePathCallback
        webApp.fileUploadCallback?.let {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = acceptType

            try {
                // The picked file comes back through the activity's onActivityResult under request
                // code 10000.
                activity.startActivityForResult(
                    intent,
                    10000
                )
            } catch (ex1: Exception) {
                try {
                    // If no app handles acceptType, the request is retried with any type. If that
                    // also fails, the callback stays stored and unanswered until the next request.
                    intent.type = "*/*"
                    activity.startActivityForResult(
                        intent,
                        10000
                    )
                } catch (ex2: Exception) {
                }
            }
        }
    }
}
