/*
 * Drives the app's media-picker delegate to open the gallery or camera, preview images, and
 * compress then upload a local image. Gallery and camera results return through onActivityResult
 * under request codes 300 and 301 and go to ChooseCallback or CaptureCallback. Uploads finish
 * asynchronously through the delegate's success or failure function and reach ImageCallback.
 * Callbacks are read at the moment results arrive, so they must be set beforehand.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bramenia.android.common.webview.bean.ChooseImageBean;
import com.bramenia.android.common.webview.bean.PreviewImageBean;
import com.bramenia.android.common.webview.bean.UploadImageBean;
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.bridge.AppBridgeDelegates;
import app.bridge.MediaPickerBridge;
import app.bridge.UrlOpener;
import app.fileuri.FileUriProvider;
import app.log2.AppLog;
import app.util2.ImageUtils2;
import app.util2.NetworkUtils;

public class ImagePicker {

    /**
     * Gallery, camera, preview and upload all go through this delegate; the codes passed to it
     * must match the ones checked in onActivityResult.
     */
    public final MediaPickerBridge uploader;
    public final Activity activity;
    public final TempFileHelper fileHelper;
    /**
     * Taken from the toast delegate; openUrl is called here with user-facing message text.
     */
    public final UrlOpener messenger;
    public ChooseCallback chooseCallback;
    public CaptureCallback captureCallback;
    public ImageCallback imageCallback;

    public ImagePicker(AppBridgeDelegates service, Activity activity) {
        this.activity = activity;
        fileHelper = new TempFileHelper();
        uploader = service.getImageDelegate();
        messenger = service.getToastDelegate();
    }

    public void chooseImage(ChooseImageBean bean) {
        int count = bean.getCount();
        // Request code 300 links the gallery result to the first branch of onActivityResult; count
        // is passed through unchanged.
        uploader.openGallery(activity, count, 300);
    }

    public void capture(Context context) {
        // A launch exception becomes a capture cancel, so the caller still gets an answer.
        try {
            uploader.openCamera(activity, 301);
        } catch (Exception e) {
            if (captureCallback != null) {
                captureCallback.onCancel();
            }
        }
    }

    public void upload(UploadImageBean bean) {
        // An empty path or a missing file reports cancel through imageCallback instead of starting
        // an upload.
        if (TextUtils.isEmpty(bean.getLocalPath())) {
            if (imageCallback != null) {
                imageCallback.onCancel();
            }
        } else {
            File imageFile = new File(bean.getLocalPath());
            if (!imageFile.exists()) {
                if (imageCallback != null) {
                    imageCallback.onCancel();
                }
            } else {
                compressAndUpload(imageFile, bean.isShowProgressTips());
            }
        }
    }

    public void preview(PreviewImageBean bean) {
        uploader.previewImage(activity, bean);
    }

    /**
     * The two codes are checked independently. For 300, an OK result with null data counts as
     * cancel; for 301, any OK result is handed to getImagePath.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String[] images = uploader.getImagePaths(data);
                if (chooseCallback != null) {
                    chooseCallback.onChoose(images);
                }
            } else {
                if (chooseCallback != null) {
                    chooseCallback.onCancel();
                }
            }
        }
        if (requestCode == 301) {
            if (resultCode == Activity.RESULT_OK) {
                        String picturePath = uploader.getImagePath(data);
                        if (captureCallback != null) {
                            captureCallback.onSuccess(picturePath);
                        }
            } else {
                if (captureCallback != null) {
                    captureCallback.onCancel();
                }
            }
        }
    }

    /**
     * Passes 1024 by 1024 bounds to the decoder, saves the result to the temp file and uploads
     * that. Any exception while creating, decoding or saving falls back to uploading the original.
     * The bitmap is recycled in finally in both cases.
     */
    public final void compressAndUpload(final File imageFile, final boolean showProgressTip) {
        Uri imageUri = FileUriProvider.getFileUri(activity, imageFile);
        Bitmap bitmap = null;
        try {
            final File tempFile = TempFileHelper.createTempFile(activity);
            bitmap = ImageUtils2.decodeBitmap(activity, imageUri, 1024, 1024);
            ImageUtils2.saveBitmap(tempFile.getAbsolutePath(), bitmap);
            uploadFile(imageFile, tempFile, showProgressTip);
        } catch (Exception e) {
            // Passing the same file twice marks that no temp copy exists, so the completion
            // handlers skip deletion.
            uploadFile(imageFile, imageFile, showProgressTip);
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
    }

    public final void uploadFile(
        final File imageFile,
        final File compressFile,
        boolean showProgressTip
    ) {
        // Asynchronous: the two Function1 objects cast the response to ImageMeta or Exception and
        // route it to onCompressed or onCompressFailed.
        uploader.uploadImage(
            uploader.getCachePath(),
            activity,
            compressFile,
            showProgressTip,
            new Function1() {
                @Override
                public Unit invoke(Object response) {
                    return onCompressed(imageFile, compressFile, ((ImageMeta) response));
                }
            },
            new Function1() {
                @Override
                public Unit invoke(Object response) {
                    return onCompressFailed(imageFile, compressFile, ((Exception) response));
                }
            }
        );
    }

    /**
     * Sets the original file path, not the compressed copy, as the meta's local path. The temp
     * file is deleted only when it is a different File reference.
     */
    public final Unit onCompressed(File imageFile, File compressFile, ImageMeta response) {
        response.setLocalPath(imageFile.getAbsolutePath());

        if (imageFile != compressFile) {
            fileHelper.deleteTempFile(compressFile);
        }
        imageCallback.onImageReady(response);
        return null;
    }

    /**
     * Shows a no-network or a generic failure message depending on connectivity, logs the
     * exception, removes any temp copy and then reports cancel.
     */
    public final Unit onCompressFailed(File originalImageFile, File compressFile, Exception e) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            messenger.openUrl(activity, "无法连接至网络");
        } else {
            messenger.openUrl(activity, "添加失败");
        }
        AppLog.errorThrowable(ImagePicker.class, e);
        if (compressFile != originalImageFile) {
            fileHelper.deleteTempFile(compressFile);
        }
        imageCallback.onCancel();
        return null;
    }

    public void setChooseCallback(ChooseCallback callback) {
        this.chooseCallback = callback;
    }

    public void setCaptureCallback(CaptureCallback callback) {
        this.captureCallback = callback;
    }

    public void setImageCallback(ImageCallback callback) {
        this.imageCallback = callback;
    }

    public interface ChooseCallback {
        void onCancel();

        void onChoose(String[] filePaths);
    }

    public interface CaptureCallback {
        void onCancel();

        void onSuccess(String filePath);
    }

    public interface ImageCallback {

        void onImageReady(ImageMeta meta);

        void onCancel();
    }
}
