/*
 * Holds the shared helpers and the wiring for the common web bridge. registerHandlers builds one
 * BridgeArgs from the bridge name, the extra delegate and the WebView, then registers one handler
 * instance per bean class, so each call from the page reaches its handler by bean type. Handlers
 * that drive media or screenshot helpers receive the bridge itself. Handlers that need the user,
 * share, pay, router, toast or image delegates receive AppBridgeDelegates. The schema, bitmap and
 * version helpers keep no state and are called from OpenSchemaHandler, LocalPathToBase64Handler,
 * SaveImageToAlbumHandler and GetWebViewInfoHandler.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bridge.AppBridgeDelegates
import app.bridge.PermissionChecker
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import app.util2.ImageUtils2
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean
import com.bramenia.android.common.webview.bean.CameraBean
import com.bramenia.android.common.webview.bean.CanQuickLoginBean
import com.bramenia.android.common.webview.bean.CaptureBean
import com.bramenia.android.common.webview.bean.ChooseImageBean
import com.bramenia.android.common.webview.bean.CloseWebViewBean
import com.bramenia.android.common.webview.bean.CopyToClipboardBean
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.GetImmerseStatusBarHeightBean
import com.bramenia.android.common.webview.bean.GetNetworkInfoBean
import com.bramenia.android.common.webview.bean.GetShareListBean
import com.bramenia.android.common.webview.bean.GetUserInfoBean
import com.bramenia.android.common.webview.bean.GetWebViewInfoBean
import com.bramenia.android.common.webview.bean.JsLoadCompleteBean
import com.bramenia.android.common.webview.bean.LocalPathToBase64Bean
import com.bramenia.android.common.webview.bean.LoginBean
import com.bramenia.android.common.webview.bean.LoginRequestBean
import com.bramenia.android.common.webview.bean.OpenSchemaBean
import com.bramenia.android.common.webview.bean.OpenWebBrowserBean
import com.bramenia.android.common.webview.bean.OpenWebViewBean
import com.bramenia.android.common.webview.bean.PayBean
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.common.webview.bean.ReadClipboardTextBean
import com.bramenia.android.common.webview.bean.SaveImageToAlbumBean
import com.bramenia.android.common.webview.bean.SetLeftButtonBean
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean
import com.bramenia.android.common.webview.bean.SetRightButtonBean
import com.bramenia.android.common.webview.bean.SetStatusBarTextColorBean
import com.bramenia.android.common.webview.bean.SetTitleBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.bramenia.android.common.webview.bean.ToastBean
import com.bramenia.android.common.webview.bean.UploadImageBean
import webapp.WebApp
import java.io.File

object CommonWebAppApiInitHelper {
    /**
     * Turns the array into a list and lets the permission checker give one answer for the whole
     * list. OpenSchemaHandler calls this before openSchemas and reports an error code when it
     * returns false.
     */
    fun canOpenSchemas(router: PermissionChecker, schemas: Array<out String>): Boolean {
        return router.canOpen(schemas.toList())
    }

    /**
     * Opens the schemas with the WebApp's activity as context. A null WebApp makes this a no-op,
     * and nothing tells the caller whether opening worked.
     */
    fun openSchemas(
        router: PermissionChecker,
        webApp: WebApp?,
        schemas: Array<out String>
    ) {
        webApp?.apply {
            router.open(activity, schemas.toList())
        }
    }

    /**
     * Turns the path into a file Uri and decodes it with ImageUtils2, passing 1024 by 1024 as the
     * size arguments. If that throws, it retries with decodeUri, whose exceptions are not caught
     * here. A null bitmap goes back to the callers, which map it to their own error codes.
     */
    fun loadBitmap(context: Context, path: String): Bitmap? {
        val uri = Uri.fromFile(File(path))
        return try {
            ImageUtils2.decodeBitmap(context, uri, 1024, 1024)
        } catch (e: Exception) {
            ImageUtils2.decodeUri(context, uri)
        }
    }

    /**
     * Fixed version string that GetWebViewInfoHandler sends to pages; it is the only source of the
     * version the page sees.
     */
    fun getSdkVersion(): String {
        return "1.13.0"
    }

    /**
     * Reads webApp.webView once into the shared args, so every handler registered here stays bound
     * to this WebView, this WebApp and this bridge.
     */
    fun registerHandlers(commonWebApiConfig: AppBridgeDelegates, webApp: WebApp, commonWebAppApi: CommonWebViewBridge) {
        // One args object is shared by every handler below and passed to each
        // AbstractJsBridgeHandler constructor.
        val args = BridgeArgs(
            commonWebAppApi.name,
            commonWebApiConfig.extraDelegate,
            webApp.webView
        )
        // 标题栏related
        commonWebAppApi.registerBridge(SetTitleBean::class.java, SetTitleHandler(webApp, args))
        commonWebAppApi.registerBridge(SetLeftButtonBean::class.java, SetLeftButtonHandler(webApp, args))
        commonWebAppApi.registerBridge(SetRightButtonBean::class.java, SetRightButtonHandler(webApp, args))
        // 弹窗提示
        commonWebAppApi.registerBridge(ToastBean::class.java, ToastHandler(commonWebApiConfig, webApp, args))
        // 分享
        commonWebAppApi.registerBridge(
            ShowShareWindowBean::class.java,
            ShowShareWindowHandler(commonWebApiConfig, webApp, args)
        )
        // Capture takes the bridge itself because it calls the bridge's
        // shareScreenShotBrowserHelper, not a delegate.
        commonWebAppApi.registerBridge(CaptureBean::class.java, CaptureHandler(webApp, commonWebAppApi, args))
        commonWebAppApi.registerBridge(
            ShareAsImageBean::class.java,
            ShareAsImageHandler(commonWebApiConfig, webApp, args)
        )
        // 获取用户信息
        commonWebAppApi.registerBridge(LoginBean::class.java, LoginHandler(commonWebApiConfig, webApp, args))
        commonWebAppApi.registerBridge(GetUserInfoBean::class.java, GetUserInfoHandler(commonWebApiConfig, webApp, args))
        // 打开h5
        commonWebAppApi.registerBridge(OpenWebViewBean::class.java, OpenWebViewHandler(commonWebApiConfig, webApp, args))
        // 获取沉浸栏高度
        commonWebAppApi.registerBridge(
            GetImmerseStatusBarHeightBean::class.java,
            GetImmerseStatusBarHeightHandler(webApp, args)
        )
        // 关闭h5
        commonWebAppApi.registerBridge(CloseWebViewBean::class.java, CloseWebViewHandler(webApp, args))
        commonWebAppApi.registerBridge(PayBean::class.java, PayHandler(commonWebApiConfig, webApp, args))
        // 图片相关
        commonWebAppApi.registerBridge(PreviewImageBean::class.java, PreviewImageHandler(commonWebAppApi, args))
        commonWebAppApi.registerBridge(ChooseImageBean::class.java, ChooseImageHandler(commonWebAppApi, args))
        commonWebAppApi.registerBridge(CameraBean::class.java, CameraHandler(commonWebAppApi, args))
        commonWebAppApi.registerBridge(UploadImageBean::class.java, UploadImageHandler(commonWebAppApi, args))
        commonWebAppApi.registerBridge(JsLoadCompleteBean::class.java, JsLoadCompleteHandler(commonWebAppApi, args))

        commonWebAppApi.registerBridge(OpenSchemaBean::class.java, OpenSchemaHandler(commonWebApiConfig, webApp, args))
        commonWebAppApi.registerBridge(
            SetOnVisibilityChangeBean::class.java,
            SetOnVisibilityChangeHandler(webApp, args)
        )
        commonWebAppApi.registerBridge(GetShareListBean::class.java, GetShareListHandler(webApp, args))
        commonWebAppApi.registerBridge(DoShareBean::class.java, DoShareHandler(commonWebApiConfig, webApp, args))
        // The base64-to-path handler takes the delegates for the bitmap cache delegate. The
        // reverse direction below needs only the WebApp, for loadBitmap.
        commonWebAppApi.registerBridge(
            Base64ToLocalPathBean::class.java,
            Base64ToLocalPathHandler(commonWebApiConfig, webApp, args)
        )
        commonWebAppApi.registerBridge(LocalPathToBase64Bean::class.java, LocalPathToBase64Handler(webApp, args))

        commonWebAppApi.registerBridge(GetWebViewInfoBean::class.java, GetWebViewInfoHandler(webApp, args))
        commonWebAppApi.registerBridge(
            DoShareAsImageBean::class.java,
            DoShareAsImageHandler(commonWebApiConfig, webApp, args)
        )

        // SaveImageToAlbumHandler and CanQuickLoginHandler take the WebApp before the delegates,
        // the reverse of the other handlers here that take both.
        commonWebAppApi.registerBridge(
            SaveImageToAlbumBean::class.java,
            SaveImageToAlbumHandler(webApp, commonWebApiConfig, args)
        )
        commonWebAppApi.registerBridge(CopyToClipboardBean::class.java, CopyToClipboardHandler(webApp, args))
        commonWebAppApi.registerBridge(ReadClipboardTextBean::class.java, ReadClipboardTextHandler(webApp, args))
        commonWebAppApi.registerBridge(LoginRequestBean::class.java, LoginRequestHandler(commonWebApiConfig, webApp, args))
        commonWebAppApi.registerBridge(GetNetworkInfoBean::class.java, GetNetworkInfoHandler(webApp, args))
        commonWebAppApi.registerBridge(CanQuickLoginBean::class.java, CanQuickLoginHandler(webApp, commonWebApiConfig, args))
        commonWebAppApi.registerBridge(SetStatusBarTextColorBean::class.java, SetStatusBarTextColorHandler(webApp, args))
        commonWebAppApi.registerBridge(OpenWebBrowserBean::class.java, OpenWebBrowserHandler(webApp, args))
        commonWebAppApi.registerBridge(DoShareAsFileBean::class.java, DoShareAsFileHandler(commonWebApiConfig, webApp, args))
    }
}
