/*
 * Saves an image named by the page to the device camera album as JPEG. A non-blank imagePath wins
 * over imageUrl. A path is decoded with loadBitmap, and a URL is fetched through the image
 * delegate. Both then go through saveWithPermission, which requests WRITE_EXTERNAL_STORAGE if it
 * is missing before saveBitmapToAlbum writes the file. When neither field is set, the page gets
 * 2700.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.Manifest
import android.graphics.Bitmap
import app.bridge.AppBridgeDelegates
import app.bridge.StringResources
import app.util2.ImageUtils2
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import permission.PermissionHelper
import com.bramenia.android.common.webview.bean.SaveImageToAlbumBean
import webapp.WebApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveImageToAlbumHandler(
    private val webApp: WebApp,
    private val delegates: AppBridgeDelegates,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SaveImageToAlbumBean>(args) {

    override fun handle(bean: SaveImageToAlbumBean?) {
        super.handle(bean)
        bean ?: return

        if (!bean.imagePath.isBlank()) {
            val bitmap = CommonWebAppApiInitHelper.loadBitmap(webApp.activity, bean.imagePath)
            val editFileName = extractFileName(bean.imagePath)
            saveWithPermission(webApp, bean, editFileName, bitmap)
        } else if (!bean.imageUrl.isBlank()) {
            val imageUrl = bean.imageUrl
            // The download runs asynchronously. If the success callback gets a value that is not a
            // Bitmap, as? turns it into null, which later becomes 2700. A failed download is
            // reported as 2702.
            delegates.imageDelegate.downloadBitmapFile(webApp.activity, imageUrl, { bitmap ->
                val editFileName = extractFileName(imageUrl)
                saveWithPermission(webApp, bean, editFileName, bitmap as? Bitmap)
            }, {
                bean.trigger(webApp, 2702)
            })
        } else {
            bean.trigger(webApp, 2700)
        }
    }

    /**
     * Returns the text after the last slash, or null when there is no slash. "a/b/photo.jpg" gives
     * "photo.jpg", and "photo.jpg" gives null.
     */
    private fun extractFileName(path: String): String? {
        return path.lastIndexOf("/").let {
            if (it >= 0) {
                path.substring(it + 1)
            } else {
                null
            }
        }
    }

    private fun saveBitmapToAlbum(bitmap: Bitmap?, bean: SaveImageToAlbumBean, webApp: WebApp, editFileName: String?) {
        if (bitmap == null) {
            bean.trigger(webApp, 2700)
        } else {
            // The album name drops the last extension, so "photo.jpg" becomes "photo". With no
            // usable name, it uses a timestamp of year, month, day, hour, minute and second joined
            // by underscores.
            val extName = if (editFileName.isNullOrBlank()) {
                SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(Date()).toString()
            } else {
                editFileName!!.substringBeforeLast(".")
            }
            if (ImageUtils2.saveToCameraDir(
                    webApp.activity,
                    extName,
                    bitmap,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
            ) {
                bean.trigger(webApp, null)
            } else {
                // A failed save is reported as 2701 when storage permission is still missing, and
                // as 2703 otherwise.
                if (!PermissionHelper.hasPermission(
                        webApp.activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    bean.trigger(webApp, 2701)
                } else {
                    bean.trigger(webApp, 2703)
                }
            }
        }
    }

    private fun saveWithPermission(
        webApp: WebApp,
        bean: SaveImageToAlbumBean,
        editFileName: String?,
        bitmap: Bitmap?
    ) {
        if (!PermissionHelper.hasPermission(
                webApp.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The save runs only in the grant callback, so the file is never written before the
            // user answers the request.
            delegates.permissionRequestDelegate.requestPermissions(
                webApp.activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
                .onResult({
                    saveBitmapToAlbum(bitmap, bean, webApp, editFileName)
                }, {
                    // On denial the page gets no trigger. Instead the user sees a message naming
                    // the app, passed to toastDelegate.openUrl, and the delegate's
                    // denied-permission prompt.
                    val name = webApp.activity.resources.getString(StringResources.app_name)
                    delegates.toastDelegate.openUrl(webApp.activity,
                        "存储权限被禁用啦，请到设置中允许${name}使用存储")
                    delegates.permissionRequestDelegate.showPermissionDenied(webApp.activity, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                })
        } else {
            saveBitmapToAlbum(bitmap, bean, webApp, editFileName)
        }
    }
}
