/*
 * Builds the set of bridge delegates that the web page APIs call into, mapping each bridge
 * interface onto app services: URL routing, user and login state, cookies, permissions, image
 * picking and upload, cached image files, analytics and toasts. Most adapters forward straight to
 * UrlRouter, PermissionUtils, WebImageHelper or the cache-file extensions, turning untyped lists
 * and callbacks into the types those helpers take. createConfig returns fresh instances on every
 * call, and WebAppConfigFactory stores one result on each loaded WebView for its bridges to share.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.bridge.AppBridgeDelegates
import app.bridge.PermissionChecker
import app.bridge.ImageCache
import app.bridge.MediaPickerBridge
import app.bridge.PermissionRequester
import app.bridge.UrlOpener
import permission.PermissionManager
import app.router.UrlRouter
import app.webkit.CookieUpdater
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.extensions.getUrlCacheFile
import com.vallenix.horizon.base.extensions.saveBitmapFile
import com.vallenix.horizon.base.utils.PermissionUtils
import com.bramenia.android.common.webview.bean.PreviewImageBean
import java.io.File

object ApiConfigProvider {
    
    fun createConfig(): AppBridgeDelegates {
        // Arguments are positional up to toastDelegate, so their order has to follow the
        // AppBridgeDelegates constructor.
        return AppBridgeDelegates(
            ExternalUrlHandlerImpl(),
            UserInfoProviderImpl(),
            CookieUpdater(),
            PermissionRequesterImpl(),
            ImageActionsImpl(),
            ImageFileProviderImpl(),
            NativeRouterImpl(),
            toastDelegate = ToastImpl()
        )
    }
    
    /**
     * Adapts PermissionChecker to URL routing: open asks UrlRouter to route the URLs from the
     * activity and returns its result, and canOpen returns UrlRouter.matchesAnyUrl for the list.
     */
    private class ExternalUrlHandlerImpl : PermissionChecker {
        @Suppress("UNCHECKED_CAST")
        override fun open(activity: Activity, urls: List<*>): Boolean {
            // The cast is unchecked, so the list must hold only strings or nulls; any other
            // element type only fails with a ClassCastException where the router reads it.
            return UrlRouter.routeUrlsFromActivity(activity, urls as List<String?>)
        }
        
        @Suppress("UNCHECKED_CAST")
        override fun canOpen(urls: List<*>): Boolean {
            // Unlike open, this cast treats the elements as non-null strings.
            return UrlRouter.matchesAnyUrl(urls as List<String>)
        }
    }
    
    private class PermissionRequesterImpl : PermissionRequester {
        override fun requestPermissions(activity: Activity, permissions: Array<String>): PermissionManager {
            // Returns whatever chain PermissionUtils builds for these permissions, passing null as
            // its third argument.
            return PermissionUtils.buildPermissionChain(activity, permissions, null)
        }
        
        override fun showPermissionDenied(activity: Activity, deniedPermissions: List<*>) {
        }
    }
    
    /**
     * Forwards every picker, preview and upload call to WebImageHelper. The lambdas rewrap the
     * bridge's untyped Function1 and Function0 callbacks, so download success receives a Bitmap,
     * upload success an ImageMeta and upload failure the Exception, while download failure gets no
     * argument.
     */
    private class ImageActionsImpl : MediaPickerBridge {
        override fun downloadBitmapFile(
            activity: Activity,
            imageUrl: String,
            onSuccess: Function1<Any?, Any?>,
            onFail: Function0<Any?>
        ) = WebImageHelper.downloadBitmapFile(activity, imageUrl, { onSuccess(it) }, { onFail() })
        
        override fun openGallery(activity: Activity, maxCount: Int, requestCode: Int) =
            WebImageHelper.openGallery(activity, maxCount, requestCode)
        
        override fun openCamera(activity: Activity, requestCode: Int) =
            WebImageHelper.openCamera(activity, requestCode)
        
        override fun previewImage(activity: Activity, previewImageBean: PreviewImageBean) =
            WebImageHelper.previewImages(activity, previewImageBean)
        
        /**
         * Returns the image base URL from FbHosts, as WebImageHelper.getCacheDir does.
         */
        override fun getCachePath(): String? = WebImageHelper.getCacheDir()
        
        override fun getImagePaths(data: Intent): Array<String>? = WebImageHelper.getPickedPaths(data)
        
        /**
         * The intent is ignored; the path comes from the last openCamera call.
         */
        override fun getImagePath(intent: Intent?): String? = WebImageHelper.getCameraPath(intent)
        
        override fun uploadImage(
            cachePath: String,
            activity: Activity,
            file: File,
            showLoading: Boolean,
            onSuccess: Function1<Any?, Any?>,
            onFail: Function1<Any?, Any?>
        ) = WebImageHelper.uploadImage(cachePath, activity, file, showLoading, { onSuccess(it) }, { onFail(it) })
    }
    
    private class ImageFileProviderImpl : ImageCache {
        /**
         * Passes ".png" as the suffix argument when looking up the cache file for this URL.
         */
        override fun getCacheFile(url: String): File = getUrlCacheFile(url, ".png")
        
        /**
         * saveBitmapFile takes the bitmap first, so the arguments are swapped relative to this
         * interface.
         */
        override fun saveBitmap(url: String, bitmap: Bitmap) = saveBitmapFile(bitmap, url)
    }
    
    /**
     * openUrl shows its text argument as a toast, and the context is not used.
     */
    private class ToastImpl : UrlOpener {
        override fun openUrl(context: Context, text: String) {
            ToastUtils.showToast(text)
        }
    }
}
