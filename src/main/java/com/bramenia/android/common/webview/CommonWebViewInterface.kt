/*
 * Exposes one script-callable method per bridge call. Each method forwards the page's string
 * unchanged to callAccordingToBean from BaseWebViewInterface, and its bean class, given as the
 * type argument, is the only thing that differs. Everything past that forward happens in
 * callAccordingToBean. Only methods marked @JavascriptInterface are reachable from script, and the
 * web view calls them on its own background thread, not the main thread.
 */
package com.bramenia.android.common.webview

import android.webkit.JavascriptInterface
import com.bramenia.android.common.webview.base.BaseWebViewInterface
import com.bramenia.android.common.webview.base.WebViewDelegate
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean
import com.bramenia.android.common.webview.bean.CameraBean
import com.bramenia.android.common.webview.bean.CanQuickLoginBean
import com.bramenia.android.common.webview.bean.CaptureBean
import com.bramenia.android.common.webview.bean.ChooseImageBean
import com.bramenia.android.common.webview.bean.CloseWebViewBean
import com.bramenia.android.common.webview.bean.CopyToClipboardBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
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

/**
 * The object a page reaches as window.CommonWebView: one method per bridge call, named after its
 * bean, each taking the base64 of {"arguments":[{...}],"callback":"..."}.
 */
class CommonWebViewInterface(webView: WebViewDelegate) : BaseWebViewInterface(webView) {

    /**
     * Because these are expression bodies, each return type is whatever callAccordingToBean gives
     * for that bean. The Kotlin method name is the name pages call, so renaming one breaks every
     * page that uses it.
     */
    @JavascriptInterface
    fun setTitle(base64: String) = callAccordingToBean<SetTitleBean>(base64)

    /**
     * Title-bar calls like this one arrive on the bridge thread, so any view change they lead to
     * has to be moved to the main thread first.
     */
    @JavascriptInterface
    fun setLeftButton(base64: String) = callAccordingToBean<SetLeftButtonBean>(base64)

    @JavascriptInterface
    fun setRightButton(base64: String) = callAccordingToBean<SetRightButtonBean>(base64)

    @JavascriptInterface
    fun toast(base64: String) = callAccordingToBean<ToastBean>(base64)

    /**
     * When CookieUpdater handles this bean, null or empty types put every platform in the choice
     * dialog.
     */
    @JavascriptInterface
    fun showShareWindow(base64: String) = callAccordingToBean<ShowShareWindowBean>(base64)

    @JavascriptInterface
    fun capture(base64: String) = callAccordingToBean<CaptureBean>(base64)

    /**
     * In CookieUpdater this bean's image only ever goes to the system chooser.
     */
    @JavascriptInterface
    fun shareAsImage(base64: String) = callAccordingToBean<ShareAsImageBean>(base64)

    @JavascriptInterface
    fun login(base64: String) = callAccordingToBean<LoginBean>(base64)

    @JavascriptInterface
    fun getUserInfo(base64: String) = callAccordingToBean<GetUserInfoBean>(base64)

    @JavascriptInterface
    fun openWebView(base64: String) = callAccordingToBean<OpenWebViewBean>(base64)

    @JavascriptInterface
    fun getImmerseStatusBarHeight(base64: String) = callAccordingToBean<GetImmerseStatusBarHeightBean>(base64)

    @JavascriptInterface
    fun closeWebView(base64: String) = callAccordingToBean<CloseWebViewBean>(base64)

    @JavascriptInterface
    fun pay(base64: String) = callAccordingToBean<PayBean>(base64)

    @JavascriptInterface
    fun previewImage(base64: String) = callAccordingToBean<PreviewImageBean>(base64)

    @JavascriptInterface
    fun chooseImage(base64: String) = callAccordingToBean<ChooseImageBean>(base64)

    @JavascriptInterface
    fun camera(base64: String) = callAccordingToBean<CameraBean>(base64)

    @JavascriptInterface
    fun uploadImage(base64: String) = callAccordingToBean<UploadImageBean>(base64)

    @JavascriptInterface
    fun jsLoadComplete(base64: String) = callAccordingToBean<JsLoadCompleteBean>(base64)

    @JavascriptInterface
    fun openSchema(base64: String) = callAccordingToBean<OpenSchemaBean>(base64)

    @JavascriptInterface
    fun setOnVisibilityChange(base64: String) = callAccordingToBean<SetOnVisibilityChangeBean>(base64)

    @JavascriptInterface
    fun getShareList(base64: String) = callAccordingToBean<GetShareListBean>(base64)

    /**
     * CookieUpdater fails this bean with ERROR_OTHER before any share starts when its type or
     * webpageUrl is missing.
     */
    @JavascriptInterface
    fun doShare(base64: String) = callAccordingToBean<DoShareBean>(base64)

    @JavascriptInterface
    fun base64ToLocalPath(base64: String) = callAccordingToBean<Base64ToLocalPathBean>(base64)

    @JavascriptInterface
    fun localPathToBase64(base64: String) = callAccordingToBean<LocalPathToBase64Bean>(base64)

    @JavascriptInterface
    fun getWebViewInfo(base64: String) = callAccordingToBean<GetWebViewInfoBean>(base64)

    /**
     * In CookieUpdater a QQ image goes through QQShareUtil rather than send, and a missing type
     * ends as ERROR_OTHER.
     */
    @JavascriptInterface
    fun doShareAsImage(base64: String) = callAccordingToBean<DoShareAsImageBean>(base64)

    @JavascriptInterface
    fun saveImageToAlbum(base64: String) = callAccordingToBean<SaveImageToAlbumBean>(base64)

    @JavascriptInterface
    fun copyToClipboard(base64: String) = callAccordingToBean<CopyToClipboardBean>(base64)

    @JavascriptInterface
    fun readClipboardText(base64: String) = callAccordingToBean<ReadClipboardTextBean>(base64)

    @JavascriptInterface
    fun loginRequest(base64: String) = callAccordingToBean<LoginRequestBean>(base64)

    @JavascriptInterface
    fun getNetworkInfo(base64: String) = callAccordingToBean<GetNetworkInfoBean>(base64)

    @JavascriptInterface
    fun canQuickLogin(base64: String) = callAccordingToBean<CanQuickLoginBean>(base64)

    @JavascriptInterface
    fun setStatusBarTextColor(base64: String) = callAccordingToBean<SetStatusBarTextColorBean>(base64)

    @JavascriptInterface
    fun openWebBrowser(base64: String) = callAccordingToBean<OpenWebBrowserBean>(base64)

    /**
     * CookieUpdater gives this bean's file no local-path option: the file is always downloaded
     * from fileUrl, and only WeChat or the system share can take it.
     */
    @JavascriptInterface
    fun doShareAsFile(base64: String) = callAccordingToBean<DoShareAsFileBean>(base64)
}
