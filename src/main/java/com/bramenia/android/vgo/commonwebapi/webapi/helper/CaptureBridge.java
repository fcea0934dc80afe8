/*
 * Captures a rectangle of the host WebView into an image file in the bitmap cache, then either
 * returns the local path to the page or uploads the file through ImagePicker. capture shows a
 * loading dialog and allocates a path, then waits 100 ms and grabs the bitmap on the view's
 * thread. SaveBitmapTask writes the file in the background, and onPostExecute hides the dialog and
 * dispatches the result. captureBean and capturePath are overwritten on every call, so overlapping
 * captures share them, and upload results are reported through captureBean.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.android.common.webview.bean.CaptureBean;
import com.bramenia.android.common.webview.bean.UploadImageBean;
import com.bramenia.android.vgo.basewebapi.ui.fragment.LoadingDialogFragment;
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta;

import java.io.File;
import java.io.IOException;

import app.bridge.AppBridgeDelegates;
import app.log2.AppLog;
import app.util2.FragmentUtils;
import app.util2.ImageUtils;
import webapp.WebApp;

public class CaptureBridge {

    public static final String TAG = "e";
    public ImagePicker picker;
    public AppBridgeDelegates service;
    public WebApp host;
    public CaptureBean captureBean;
    public String capturePath;
    /**
     * Static, so paths stay distinct across all bridge instances: the first capture gets
     * 0webviewpic.jpg, the next 1webviewpic.jpg, and so on.
     */
    public static int captureCounter = 0;

    public CaptureBridge(AppBridgeDelegates service, WebApp host) {
        this.host = host;
        this.service = service;
    }

    public void capture(final int x, final int y, final int width, final int height, final CaptureBean bean) {

        showLoading();
        captureBean = bean;
        // Kept on the field so that sendCaptureResult can still report this path when an upload is
        // cancelled.
        capturePath = createCapturePath();

        // A null path means createCapturePath has already reported error 600, so only the dialog
        // still needs closing.
        if (TextUtils.isEmpty(capturePath)) {
            hideLoading();
            return;
        }
        // Posted to the WebView, so the capture runs on its thread after 100 ms; the callback uses
        // the bean parameter, not the field.
        host.getWebView().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.captureWebView(host.getWebView(), x, y, width, height);
                if (bitmap == null) {
                    hideLoading();
                    // A failed capture reports code 602 with no path.
                    bean.trigger(host, Integer.valueOf(602));
                    return;
                }
                // The argument order (path, then bitmap) must match the casts of params[0] and
                // params[1] in doInBackground.
                new SaveBitmapTask(bean).execute(capturePath, bitmap);
            }
        }, 100);
    }

    /**
     * Raw AsyncTask: doInBackground returns the saved path or null, and the Object overload of
     * onPostExecute casts the result and forwards it to the String overload.
     */
    public class SaveBitmapTask extends AsyncTask {

        public CaptureBean bean;

        public SaveBitmapTask(CaptureBean bean) {
            this.bean = bean;
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                // Runs off the UI thread; an IOException is logged and turns into a null result.
                ImageUtils.saveBitmap(host.getActivity(), (String) params[0], (Bitmap) params[1]);
                return (String) params[0];
            } catch (IOException e) {
                AppLog.errorThrowable(TAG, e);
                return null;
            }
        }

        /**
         * Hides the dialog before any check so that every exit closes it; a null bean, a failed
         * save, a missing file or a bean without a trigger all return without notifying the page.
         */
        public void onPostExecute(String localPath) {
            super.onPostExecute(localPath);

            hideLoading();
            if (bean == null) {
                return;
            }
            boolean toUpload = bean.getUpload();
            // 保存失败时没有路径
            if (localPath == null) {
                return;
            }
            File imageFile = new File(localPath);

            if (!imageFile.exists()) {
                return;
            }
            if (!bean.hasTrigger()) {
                return;
            }
            // When uploading, the answer arrives later through the picker callback into
            // sendCaptureResult, which reads captureBean, not this task's bean.
            if (toUpload) {
                UploadImageBean uploadBean = new UploadImageBean(imageFile.getAbsolutePath(), false);
                createPicker().upload(uploadBean);
            } else {
                bean.trigger(host, null, imageFile.getAbsolutePath());
            }

        }

        @Override
        public void onPostExecute(Object result) {
            onPostExecute((String) result);
        }
    }

    /**
     * Builds the picker once and routes both its success and cancel to sendCaptureResult; later
     * uploads reuse the same instance.
     */
    public final ImagePicker createPicker() {
        if (picker == null) {
            picker = new ImagePicker(service, host.getActivity());
            picker.setImageCallback(new ImagePicker.ImageCallback() {
                @Override
                public void onImageReady(ImageMeta meta) {
                    sendCaptureResult(meta);
                }

                @Override
                public void onCancel() {
                    sendCaptureResult(null);
                }
            });
        }
        return picker;
    }

    /**
     * On cancel it sends code 603 with the capture path; on success it sends the original local
     * path and the cache path concatenated directly with the image id, so any separator must
     * already end the cache path.
     */
    public final void sendCaptureResult(ImageMeta meta) {
        if (captureBean != null) {
            if (meta == null) {
                captureBean.trigger(host, Integer.valueOf(603), capturePath);
            } else {
                captureBean.trigger(host, null, meta.getLocalPath(), service.getImageDelegate().getCachePath() + meta.getImageId());
            }
        }

    }

    public final String createCapturePath() {
        try {
            // The counter is read before it is incremented, so a getCacheFile failure leaves it
            // unchanged.
            String capturePath = service.getBitmapCacheDelegate().getCacheFile(captureCounter + "webviewpic.jpg").toString();
            captureCounter ++;
            return capturePath;
        } catch (Throwable e) {
            AppLog.errorThrowable(this, e);
            // Error 600 goes through captureBean, which capture assigns before calling this
            // method.
            captureBean.trigger(host, Integer.valueOf(600));
        }
        return null;
    }

    /**
     * Only FragmentActivity hosts get the loading dialog; for other activities both showLoading
     * and hideLoading do nothing.
     */
    public final void showLoading() {
        Activity activity = host.getActivity();
        if (activity instanceof FragmentActivity) {
            FragmentUtils.addFragment((FragmentActivity) activity, LoadingDialogFragment.class, null);
        }
    }

    public final void hideLoading() {
        Activity activity = host.getActivity();
        if (activity instanceof FragmentActivity) {
            FragmentUtils.removeFragment((FragmentActivity) activity, LoadingDialogFragment.class);
        }
    }
}
