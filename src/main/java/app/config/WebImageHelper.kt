/*
 * Performs the image work behind the web bridge: downloading bitmaps, taking photos with the
 * camera app, picking from the gallery, previewing and uploading. Camera capture is split across
 * two calls that share state in this object: openCamera creates the target file and remembers its
 * path, and getCameraPath returns that path once the activity receives its result. Gallery picks
 * also come back through the activity result and are read by getPickedPaths. Uploads report back
 * through handleUploadEvent, which also closes the loading dialog.
 */
package app.config

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.gallery.GalleryPicker
import com.vallenix.horizon.R
import com.vallenix.android.aries.dp.base.lib.utils.FileUtils
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.LogEntry
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.dialog.LoadingBlackDialogFragment
import com.vallenix.horizon.base.extensions.downloadBitmap
import com.vallenix.horizon.base.extensions.getFileUri
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import com.vallenix.horizon.base.preview.ImagePreviewActivity
import com.vallenix.horizon.base.utils.AppKey
import com.vallenix.horizon.base.utils.GalleryImageUploadHelper
import com.vallenix.horizon.base.utils.GalleryImageUploadHelper.UploadState
import com.vallenix.horizon.base.utils.GlideImageLoader
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.zhihu.matisse.MimeType
import app.config3.FbHosts
import java.io.File

object WebImageHelper {
    /**
     * openCamera sets this and getCameraPath reads it; each new capture overwrites it.
     */
    private var cameraImagePath: String? = null
    /**
     * Incremented per capture so each photo gets a new file name in this process:
     * 0.webview.camera.temp.jpg, then 1.webview.camera.temp.jpg.
     */
    private var fileIndex = 0
    
    /**
     * The exception is dropped, so onFail is only told that the download failed.
     */
    fun downloadBitmapFile(activity: Activity, imageUrl: String, onSuccess: (Bitmap) -> Unit, onFail: () -> Unit) = imageUrl.downloadBitmap(
            activity,
            { bitmap: Bitmap -> onSuccess(bitmap) },
            { exception: Exception -> onFail() }
        )
    
    fun getCacheDir(): String {
        return FbHosts.getImageBaseUrl()
    }
    
    fun createMediaFile(context: Context, fileName: String): File {
        // Files go in a media directory inside LogEntry's root directory, and both the directory
        // and the file are ensured before returning.
        val sub = LogEntry.getInstance().getRootDir()
        val dir = File(sub, "media")
        FileUtils.ensureDir(dir)
        val file = File(dir, fileName)
        FileUtils.ensureFile(file)
        return file
    }
    
    fun getPickedPaths(data: Intent): Array<String>? {
        val paths = GalleryPicker.getSelectedPaths(data)
        // An empty selection becomes null, so callers never get an empty array.
        if (paths == null || paths.isEmpty()) {
            return null
        }
        return paths.toTypedArray()
    }
    
    fun getCameraPath(intent: Intent?): String? {
        return cameraImagePath
    }
    
    fun openCamera(activity: Activity, requestCode: Int) {
        try {
            val file = createMediaFile(activity, "${fileIndex++}.webview.camera.temp.jpg")
            cameraImagePath = file.getAbsolutePath()
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val uri = getFileUri(file)
            // "output" is the standard EXTRA_OUTPUT key, which asks the camera app to write the
            // photo to this URI.
            intent.putExtra("output", uri)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(activity, "没有可用的相机")
            throw e
        }
    }
    
    fun openGallery(activity: Activity, maxCount: Int, requestCode: Int) {
        // Allows up to maxCount images in a four-column grid; the picked paths come back in the
        // activity result for requestCode.
        GalleryPicker
            .from(activity)
            .choose(MimeType.ofImage())
            .maxSelectable(maxCount)
            .spanCount(4)
            .orientation(-1)
            .thumbnailScale(0.85f)
            .imageLoader(GlideImageLoader())
            .theme(R.style.Theme_AppCompat_Matisse)
            .forResult(requestCode)
    }
    
    fun previewImages(activity: Activity, previewImageBean: PreviewImageBean) {
        ImagePreviewActivity.Launcher.start(activity, previewImageBean.urls.toTypedArray(), previewImageBean.active, previewImageBean.needDownload, previewImageBean.needShare)
    }
    
    fun uploadImage(cachePath: String, activity: Activity, file: File, showLoading: Boolean, onSuccess: (ImageMeta) -> Unit, onFail: (Exception) -> Unit) {
        // The loading dialog is dismissed by handleUploadEvent once the upload finishes
        if (showLoading) {
            if (activity is FragmentActivity) {
                FragmentUtils.showFragment(activity, LoadingBlackDialogFragment::class.java, null)
            }
        }
        // Only this one file is uploaded, so its SingleSuccess or SingleFailure event decides
        // which callback runs.
        val files = listOf(getFileUri(file))
        GalleryImageUploadHelper.uploadImages(files, AppKey.APE) { event: UploadState ->
            handleUploadEvent(activity, onSuccess, onFail, event)
        }
    }
    
    fun handleUploadEvent(
        activity: Activity,
        onSuccess: (ImageMeta) -> Unit,
        onFail: (Exception) -> Unit,
        event: UploadState
    ) {
        // AllFinished closes the loading dialog whenever the activity is a FragmentActivity, even
        // if showLoading was false.
        when (event) {
            is UploadState.SingleSuccess -> onSuccess(event.meta)
            is UploadState.SingleFailure -> onFail(event.e)
            is UploadState.AllFinished -> if (activity is FragmentActivity) {
                FragmentUtils.removeFragment(activity, LoadingBlackDialogFragment::class.java)
            }
        }
    }
    
}
