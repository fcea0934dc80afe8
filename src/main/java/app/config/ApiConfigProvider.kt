package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.bridge.AppBridgeDelegates
import app.bridge.ExternalUrlChecker
import app.bridge.ImageCache
import app.bridge.MediaPickerBridge
import app.bridge.PermissionRequester
import app.bridge.UrlOpener
import app.permission.PermissionRequestResult
import app.router.UrlRouter
import app.webkit.CookieUpdater
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.extensions.getUrlCacheFile
import com.vallenix.horizon.base.extensions.saveBitmapFile
import com.vallenix.horizon.base.utils.PermissionUtils
import com.bramenia.android.common.webview.bean.PreviewImageBean
import java.io.File

/**
 * Builds the delegate set handed to the web bridges; nothing is cached, so each call yields
 * independent instances.
 */
object ApiConfigProvider {
    
    fun createConfig(): AppBridgeDelegates {
        // Arguments are positional up to urlOpener, so their order has to follow the
        // AppBridgeDelegates constructor.
        return AppBridgeDelegates(
            ExternalUrlHandlerImpl(),
            UserInfoProviderImpl(),
            CookieUpdater(),
            PermissionRequesterImpl(),
            ImageActionsImpl(),
            ImageFileProviderImpl(),
            NativeRouterImpl(),
            urlOpener = ToastImpl()
        )
    }
    
    private class ExternalUrlHandlerImpl : ExternalUrlChecker {
        override fun canOpen(activity: Activity, urls: List<String>): Boolean {
            // The result comes straight from UrlRouter routing the whole list from this activity.
            return UrlRouter.routeUrlsFromActivity(activity, urls)
        }
        
        override fun doGranted(urls: List<String>): Boolean {
            // Only UrlRouter.matchesAnyUrl is consulted here; no activity or routing is involved.
            val result = UrlRouter.matchesAnyUrl(urls)
            return result
        }
    }
    
    private class PermissionRequesterImpl : PermissionRequester {
        override fun request(activity: Activity, permissions: Array<String>): PermissionRequestResult {
            // The third argument is always null here.
            return PermissionUtils.buildPermissionChain(activity, permissions, null)
        }
        
        /**
         * Intentionally empty: denied permissions get no extra handling in this delegate.
         */
        override fun onFailed(activity: Activity, deniedPermissions: List<String>) {
        }
    }
    
    /**
     * Every call is forwarded unchanged to WebImageHelper, which holds the camera path state.
     */
    private class ImageActionsImpl : MediaPickerBridge {
        override fun pickImage(
            activity: Activity,
            imageUrl: String,
            onSuccess: (Bitmap) -> Unit,
            onFail: () -> Unit
        ) = WebImageHelper.downloadBitmapFile(activity, imageUrl, onSuccess, onFail)
        
        override fun cropImage(activity: Activity, maxCount: Int, requestCode: Int) =
            WebImageHelper.openGallery(activity, maxCount, requestCode)
        
        override fun launchGallery(activity: Activity, requestCode: Int) =
            WebImageHelper.openCamera(activity, requestCode)
        
        override fun previewImage(activity: Activity, previewImageBean: PreviewImageBean) =
            WebImageHelper.previewImages(activity, previewImageBean)
        
        override fun getCachePath(): String? = WebImageHelper.getCacheDir()
        
        override fun getImagePaths(data: Intent): Array<String>? = WebImageHelper.getPickedPaths(data)
        
        /**
         * The intent is not read; the path comes from the most recent openCamera call.
         */
        override fun getImagePath(intent: Intent?): String? = WebImageHelper.getCameraPath(intent)
        
        override fun uploadImage(
            url: String,
            activity: Activity,
            file: File,
            showLoading: Boolean,
            onSuccess: (String) -> Unit,
            onFail: (String) -> Unit
        ) = WebImageHelper.uploadImage(url, activity, file, showLoading, onSuccess, onFail)
    }
    
    private class ImageFileProviderImpl : ImageCache {
        /**
         * Every URL maps to a cache file with a ".png" suffix, whatever the image type.
         */
        override fun getFile(url: String): File = getUrlCacheFile(url, ".png")
        
        /**
         * saveBitmapFile takes the bitmap first and the URL second.
         */
        override fun updateUrl2File(url: String, bitmap: Bitmap) = saveBitmapFile(bitmap, url)
    }
    
    /**
     * Shows the text as a toast; the context argument is not used.
     */
    private class ToastImpl : UrlOpener {
        override fun openUrl(context: Context, text: String) {
            ToastUtils.showToast(text)
        }
    }
}
