/*
 * Handles image requests from web pages. It checks storage or camera permission, opens the gallery
 * or camera through a lazily built ImagePicker, uploads images, and answers on the page's beans.
 * The requesting bean waits in pendingBean through the permission round trip, then moves to
 * chooseBean or cameraBean. Picker results wait in pendingChooseIds or pendingCaptureIds and are
 * delivered by the flush methods only once onResume has set ready. Each bean is cleared after its
 * single trigger.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bramenia.android.common.webview.bean.CameraBean;
import com.bramenia.android.common.webview.bean.ChooseImageBean;
import com.bramenia.android.common.webview.bean.PreviewImageBean;
import com.bramenia.android.common.webview.bean.UploadImageBean;
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bridge.AppBridgeDelegates;
import app.bridge.StringResources;
import permission.PermissionHelper;
import webapp.WebApp;

public class ImagePickerBridge {

    public ImagePicker picker;
    public AppBridgeDelegates service;
    public WebApp host;
    public ChooseImageBean chooseBean;
    public CameraBean cameraBean;
    public UploadImageBean uploadBean;
    /**
     * Starts false and is set true only in onResume; until then flushes keep their results, and
     * upload results are dropped.
     */
    public boolean ready = false;
    /**
     * Both codes come from the identity hash masked to 16 bits; for example, hash 0x12345678 gives
     * 0x5678 for camera and 0x5679 for storage.
     */
    public int CAMERA_REQUEST_CODE = 0xFFFF & hashCode();
    public int STORAGE_REQUEST_CODE = 0xFFFF & (hashCode() + 1);
    /**
     * null means no result yet, while an empty array means cancel, so flush can tell the two
     * apart.
     */
    public String[] pendingChooseIds = null;
    public String[] pendingCaptureIds = null;
    public Object pendingBean = null;

    public ImagePickerBridge(AppBridgeDelegates service, WebApp host) {
        this.host = host;
        this.service = service;
    }

    public void onResume() {
        ready = true;
        flushChooseResult();
        flushCaptureResult();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode: only OK or canceled results are forwarded, and
        // only while some bean is waiting. The picker then filters by its own codes 300 and 301.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
            case Activity.RESULT_OK:
                if (chooseBean != null || cameraBean != null || uploadBean != null) {
                    getPicker().onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    public void requestChooser(ChooseImageBean bean) {
        // The bean is parked before the permission check because a grant arrives asynchronously
        // and reopens the flow from this field.
        pendingBean = bean;
        if (PermissionHelper.INSTANCE.hasPermission(host.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openChooser();
        } else {
            requestPermission(STORAGE_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public void requestCamera(CameraBean bean) {
        pendingBean = bean;
        if (PermissionHelper.INSTANCE.hasPermission(host.getActivity(), Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            requestPermission(CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
        }
    }

    public void openChooser() {
        // Does nothing unless pendingBean is a choose bean, for example after a camera request has
        // replaced it; pendingBean is always cleared.
        if (pendingBean instanceof ChooseImageBean) {
            chooseBean = (ChooseImageBean) pendingBean;
            getPicker().chooseImage((ChooseImageBean) pendingBean);
        }
        pendingBean = null;
    }

    /**
     * Requests a single permission. A grant reopens the matching flow, and a denial shows a
     * message naming the app plus the denied-permission prompt. Both paths clear pendingBean.
     */
    public final void requestPermission(final int requestCode, final String permission) {
        service.getPermissionRequestDelegate().requestPermissions(
            host.getActivity(),
            new String[]{permission}
        ).onResult(new Function0() {
            @Override
            public Unit invoke() {
                if (requestCode == CAMERA_REQUEST_CODE) {
                    openCamera();
                } else if (requestCode == STORAGE_REQUEST_CODE) {
                    openChooser();
                }
                pendingBean = null;
                return null;
            }
        }, new Function1() {
            // invoke forwards here, so the denial handling lives in one typed method.
            public Unit onDenied(Object denied) {
                String AppName = host.getActivity().getResources().getString(StringResources.app_name);
                if (requestCode == CAMERA_REQUEST_CODE) {
                    service.getToastDelegate().openUrl(host.getActivity(), "相机权限被禁用啦，请到设置中允许" + AppName + "使用相机");
                } else if (requestCode == STORAGE_REQUEST_CODE) {
                    service.getToastDelegate().openUrl(host.getActivity(), "存储权限被禁用啦，请到设置中允许" + AppName + "使用存储");
                }

                ArrayList<String> permissions = new ArrayList<String>();
                permissions.add(permission);
                service.getPermissionRequestDelegate().showPermissionDenied(host.getActivity(), permissions);
                pendingBean = null;
                return null;
            }

            @Override
            public Object invoke(Object denied) {
                return this.onDenied(denied);
            }
        });
    }

    public final void openCamera() {
        // Same guard as openChooser: only a camera bean starts the camera, and pendingBean is
        // cleared either way.
        if (pendingBean instanceof CameraBean) {
            cameraBean = (CameraBean) pendingBean;
            getPicker().capture(host.getActivity());
        }
        pendingBean = null;
    }

    public void preview(PreviewImageBean bean) {
        getPicker().preview(bean);
    }

    public void upload(UploadImageBean bean) {
        // Stored before the upload starts so that the asynchronous imageListener can find the
        // bean.
        uploadBean = bean;
        getPicker().upload(bean);
    }

    /**
     * Turns picker results into pending arrays, with cancel as an empty array, and tries to
     * deliver them at once; if not ready, onResume delivers them later.
     */
    public ImagePicker.ChooseCallback chooseListener = new ImagePicker.ChooseCallback() {
        @Override
        public void onChoose(String[] filepaths) {
            pendingChooseIds = filepaths;
            flushChooseResult();
        }

        @Override
        public void onCancel() {
            pendingChooseIds = new String[0];
            flushChooseResult();
        }
    };

    public ImagePicker.CaptureCallback captureListener = new ImagePicker.CaptureCallback() {
        @Override
        public void onSuccess(String filepath) {
            pendingCaptureIds = new String[]{ filepath };
            flushCaptureResult();
        }

        @Override
        public void onCancel() {
            pendingCaptureIds = new String[0];
            flushCaptureResult();
        }
    };

    public ImagePicker.ImageCallback imageListener = new ImagePicker.ImageCallback() {
        @Override
        public void onImageReady(ImageMeta meta) {
            sendUploadResult(meta);
        }

        @Override
        public void onCancel() {
            sendUploadResult(null);
        }
    };

    /**
     * The first call binds all three listeners and captures the current activity for every later
     * picker call.
     */
    public final ImagePicker getPicker() {
        if (picker == null) {
            picker = new ImagePicker(service, host.getActivity());
            picker.setChooseCallback(chooseListener);
            picker.setCaptureCallback(captureListener);
            picker.setImageCallback(imageListener);
        }
        return picker;
    }

    /**
     * Delivers once: cancel sends 1600 with an empty list, success sends a null code with a
     * one-path list; the bean and the result are then cleared.
     */
    public final void flushCaptureResult() {
        if (!ready || cameraBean == null || pendingCaptureIds == null) {
            return;
        }
        boolean cancel = pendingCaptureIds.length == 0;

        cameraBean.trigger(host, cancel ? Integer.valueOf(1600) : null, Arrays.asList(pendingCaptureIds));
        cameraBean = null;
        pendingCaptureIds = null;
    }

    /**
     * Mirrors flushCaptureResult, using code 1500 for cancel and passing the chosen paths as a
     * list.
     */
    public final void flushChooseResult() {
        if (!ready || chooseBean == null || pendingChooseIds == null) {
            return;
        }
        boolean cancel = pendingChooseIds.length == 0;

        chooseBean.trigger(host, cancel ? Integer.valueOf(1500) : null, Arrays.asList(pendingChooseIds));
        chooseBean = null;
        pendingChooseIds = null;
    }

    /**
     * Nothing is kept for later: if not ready or no bean is waiting, the meta is discarded. A
     * failure sends 1700 with a null meta.
     */
    public final void sendUploadResult(ImageMeta meta) {
        if (!ready || uploadBean == null) {
            return;
        }
        boolean fail = meta == null;
        uploadBean.trigger(host, fail ? Integer.valueOf(1700) : null, meta);
        uploadBean = null;
    }
}
