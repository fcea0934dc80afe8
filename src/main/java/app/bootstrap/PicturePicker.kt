/*
 * Gets pictures from the camera or gallery, optionally cropped with UCrop, and reports them
 * through onGetPicture or onError. Each entry point first ensures the needed runtime permission,
 * then launches an activity-result launcher; camera and gallery results either go straight to
 * deliverResult or start UCrop, whose result arrives through onActivityResult, which the host
 * activity must forward. Both launchers are registered in property initializers, so the picker has
 * to be constructed before the activity is started, as AndroidX requires.
 */
package app.bootstrap

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.vallenix.horizon.R
import app.gallery.GalleryPicker
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.utils.GlideImageLoader
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.MimeType
import java.io.File

class PicturePicker(
    private val activity: ComponentActivity,
    private val cropEnabled: Boolean,
    private val cropAspectRatio: Float = 1f,
    private val onGetPicture: (List<File>) -> Unit,
    private val onError: (Throwable?) -> Unit,
) {
    /**
     * Holds the target file between launching the camera and handling its result; reset to null
     * after each camera result.
     */
    private var cameraFile: File? = null

    /**
     * 打开相机
     */
    fun openCamera() {
        requestPermissionThen(Manifest.permission.CAMERA) {
            launchCamera()
        }
    }

    /**
     * 打开相册
     */
    fun openGallery(maxCount: Int) {
        // Cropping handles one image, so a multi-select gallery with cropping is rejected before
        // any permission request.
        if (cropEnabled && maxCount > 1) {
            throw IllegalArgumentException("不能在选多张图的同时裁剪图片!")
        }
        requestPermissionThen(Manifest.permission.READ_EXTERNAL_STORAGE) {
            launchMatisse(maxCount)
        }
    }

    /**
     * 回调选取结果
     */
    fun deliverResult(files: List<File>? = null, error: Throwable? = null) {
        // A missing file list counts as an error even without a throwable, so an empty gallery
        // selection reaches onError with null.
        if (error != null || files == null) {
            onError(error)
        } else {
            onGetPicture.invoke(files)
        }
    }

    fun createCacheFile(context: Context): File {
        // Every capture and crop writes to the same fixed cache file, so a new picture overwrites
        // the previous one.
        return File(context.cacheDir, "tmp_picture")
    }

    /**
     * 裁剪结果回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only crop results are handled; a null data intent or a null output URI delivers
            // nothing, so neither callback fires.
            UCrop.REQUEST_CROP -> {
                if (null != data) {
                    if (resultCode == UCrop.RESULT_ERROR) {
                        val err = UCrop.getError(data)
                        deliverResult(error = err)
                    } else {
                        val resultUri = UCrop.getOutput(data)
                        resultUri?.toFile()?.let { file ->
                            deliverResult(listOf(file))
                        }
                    }
                }
            }
        }
    }

    private val takePictureLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        handleCameraResult(result)
    }

    private fun launchCamera() {
        val file = createCacheFile(activity)
        // FileProvider.getUriForFile needs a provider declared with this authority, the package
        // name plus .base.provider, so the camera app can write through the content URI.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".base.provider", file)
        cameraFile = file
        takePictureLauncher.launch(uri)
    }

    private val pickImageLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handlePickResult(result)
    }

    private fun launchMatisse(maxCount: Int) {
        GalleryPicker.from(activity)
            .choose(MimeType.ofImage())
            .maxSelectable(maxCount)
            .spanCount(4)
            .orientation(-1)
            .thumbnailScale(0.85f)
            .imageLoader(GlideImageLoader())
            .theme(R.style.Theme_AppCompat_Matisse)
            .forResult(pickImageLauncher)
    }

    /**
     * 处理相机结果
     */
    private fun handleCameraResult(success: Boolean) {
        if (success) {
            if (cropEnabled) {
                // With cropping on, the captured file is both source and destination, so UCrop
                // overwrites the photo in place; the cache file is used if cameraFile is already
                // null.
                val uri = Uri.fromFile(cameraFile ?: createCacheFile(activity))
                UCrop.of(uri, uri)
                    .withAspectRatio(cropAspectRatio, 1f)
                    .start(activity)
            } else {
                deliverResult(listOf(cameraFile ?: createCacheFile(activity)))
            }
        }
        cameraFile = null
    }

    /**
     * 处理从文件选取返回结果
     */
    private fun handlePickResult(result: ActivityResult) {
        // A result without a data intent produces no callback at all, unlike an empty selection,
        // which goes to onError.
        if (result.data == null) return

        val selected = GalleryPicker.getSelectedPaths(result.data)
        if (selected.isEmpty()) {
            deliverResult(null)
        } else {
            if (cropEnabled) {
                val sourceUri = Uri.fromFile(File(selected.first()))
                UCrop.of(sourceUri, Uri.fromFile(createCacheFile(activity)))
                    .withAspectRatio(cropAspectRatio, 1f)
                    .start(activity)
            } else {
                deliverResult(selected.map { path -> File(path) })
            }
        }
    }

    /**
     * 权限被拒绝时提示
     */
    private fun showPermissionDeniedTip(permissionService: IPermissionService, permission: String, perms: List<String>?) {
        val permissionName = permissionService.findMatchPermissionReturnString(arrayOf(permission))
        ToastUtils.showToast(permissionName + "权限被禁用啦，请到设置中允许使用" + permissionName)
    }

    /**
     * 请求权限
     */
    private fun requestPermissionThen(permission: String, action: () -> Unit) {
        // When not yet granted, the permission service implementation is looked up by the
        // interface's canonical name in the service map, instantiated reflectively with its no-arg
        // constructor and given the application context through init; a missing mapping throws
        // DPServiceException. The action runs only if the request is allowed, otherwise a toast
        // names the denied permission.
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            val dpService = DPServiceProvider
            val context = dpService.getApplication()
            val canonicalName = IPermissionService::class.java.canonicalName!!
            val interfaceToImplMap = dpService.getServiceClassNames()
            val implClassString = interfaceToImplMap[canonicalName]
            if (implClassString == null) {
                throw DPServiceException("not found ${IPermissionService::class.java} impl class is null")
            }
            val implClass = Class.forName(implClassString)
            val instance = implClass.newInstance()
            (instance as IDPService).let { idpService ->
                implClass.getMethod("init", Context::class.java)
                    .invoke(idpService, context.applicationContext)
            }
            val permissionService = (instance as IPermissionService)
            permissionService.requestPermission(activity, arrayOf(permission), onPermissionAllowed = action) { perms ->
                showPermissionDeniedTip(permissionService, permission, perms)
            }
        }
    }
}
