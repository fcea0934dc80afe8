/*
 * Java side of a native camera record engine. CreateRecordEngine stores a native pointer, and each
 * control call forwards to the matching native method with that pointer, or returns -1 and logs
 * when the pointer is zero. StartPreview makes this object the caller's VideoView display source,
 * and the DisplaySurfaceInterface methods attach or clear the surface the engine draws into. The
 * private synchronized on* methods relay engine events to the registered RecordEngineListener, and
 * onPreviewStopped also drops the bound view. DestroyRecordEngine frees the native engine and
 * resets the pointer, after which every guarded call returns -1.
 */
package com.velvovan.engine.record;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.render.view.DisplaySurfaceInterface;
import com.vallenix.engine.render.view.VideoView;
import com.velvovan.engine.api.camera.YLCameraCaptureListener;
import com.velvovan.engine.api.record.CameraRecordEngineConfig;
import com.velvovan.engine.api.record.PreviewParams;
import com.velvovan.engine.api.record.RecordEngineListener;
import com.velvovan.engine.api.record.RecordParams;
import com.velvovan.engine.api.record.TakePictureConfig;
import com.velvovan.engine.api.record.YLCameraRecordInterface;

public class CameraRecordEngineImpl implements YLCameraRecordInterface, DisplaySurfaceInterface {

    /**
     * Zero means there is no engine: before CreateRecordEngine, after a failed create, or after
     * DestroyRecordEngine. Each guarded method checks it first.
     */
    private long nativeRecordEngine = 0;

    // 录制引擎监听器
    private RecordEngineListener recordEngineListener;

    /**
     * Set by the first StartPreview and cleared only in onPreviewStopped. While it is non-null,
     * further StartPreview calls return 0 without touching native.
     */
    private VideoView renderView;
    private CameraRecordEngineConfig config;

    native private long nativeCreateRecordEngine(CameraRecordEngineConfig config);
    native private int nativeDeleteLastSegment(long nativeRecordEngine);
    native private void nativeDestroyRecordEngine(long nativeRecordEngine);
    native private int nativeGetRecordDurationMs(long nativeRecordEngine);
    native private int nativePauseRecord(long nativeRecordEngine);
    native private int nativeResumeRecord(long nativeRecordEngine);
    native private int nativeStartPreview(long nativeRecordEngine, PreviewParams params, YLCameraCaptureListener captureListener);
    native private int nativeStartRecord(long nativeRecordEngine, RecordParams params);
    native private int nativeStopPreview(long nativeRecordEngine);
    native private int nativeStopRecord(long nativeRecordEngine);
    native private int nativeSwitchCamera(long nativeRecordEngine, boolean front);
    native private int nativeTakePicture(long nativeRecordEngine, TakePictureConfig pictureConfig);
    native private int nativeSetDisplaySurface(long nativeRecordEngine, Surface surface, DisplayConfig config);
    native private int nativeClearDisplaySurface(long nativeRecordEngine);

    @Override
    public int CreateRecordEngine(CameraRecordEngineConfig config) {
        // The config is stored before the create attempt, so it is kept even when creation fails
        // and -1 is returned.
        this.config = config;
        nativeRecordEngine = nativeCreateRecordEngine(config);
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "CreateRecordEngine failed");
            return -1;
        }
        return 0;
    }

    @Override
    public int DeleteLastSegment() {
        // Same guard as the other controls: -1 with an error log when no engine exists, otherwise
        // the native result passed through unchanged.
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "DeleteLastSegment failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeDeleteLastSegment(nativeRecordEngine);
    }

    @Override
    public void DestroyRecordEngine() {
        // The guard makes a second destroy a no-op. Zeroing the pointer afterwards sends every
        // later call down the -1 path.
        if (nativeRecordEngine != 0) {
            nativeDestroyRecordEngine(nativeRecordEngine);
            nativeRecordEngine = 0;
        }
    }

    @Override
    public int GetRecordDurationMs() {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "GetRecordDurationMs failed, nativeRecordEngine is null");
            return -1;
        }
        // Duration in milliseconds as reported by the native engine.
        return nativeGetRecordDurationMs(nativeRecordEngine);
    }

    @Override
    public int PauseRecord() {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "PauseRecord failed, nativeRecordEngine is null");
            return -1;
        }
        return nativePauseRecord(nativeRecordEngine);
    }

    @Override
    public int RegisterRecordEngineListener(RecordEngineListener listener) {
        // No engine check and no lock, so the listener can be set before creation. A null listener
        // makes every relayed event a no-op.
        this.recordEngineListener = listener;
        return 0;
    }

    @Override
    public int ResumeRecord() {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "ResumeRecord failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeResumeRecord(nativeRecordEngine);
    }

    @Override
    public int StartPreview(PreviewParams params) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "StartPreview failed, nativeRecordEngine is null");
            return -1;
        }
        // An already bound view short-circuits with 0 even if params carries a different view. The
        // new view is ignored until onPreviewStopped clears renderView.
        if (renderView != null) {// 已经启动过了，不需要下面的步骤
            Logger.e("CameraRecordEngineImpl", "StartPreview failed, alread started !");
            return 0;
        }
        renderView = params.getRenderView();

        // Makes this engine the view's display source through DisplaySurfaceInterface.
        renderView.setDisplaySource(this);
        // No capture listener is passed, so native receives null for it.
        return nativeStartPreview(nativeRecordEngine, params, null);
    }

    @Override
    public int StartRecord(RecordParams params) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "StartRecord failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeStartRecord(nativeRecordEngine, params);
    }

    @Override
    public int StopPreview() {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "StopPreview failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeStopPreview(nativeRecordEngine);
    }

    @Override
    public int StopRecord() {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "StopRecord failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeStopRecord(nativeRecordEngine);
    }

    @Override
    public int SwitchCamera(boolean front) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "SwitchCamera failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeSwitchCamera(nativeRecordEngine, front);
    }

    @Override
    public int TakePicture(TakePictureConfig pictureConfig) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "TakePicture failed, nativeRecordEngine is null");
            return -1;
        }
        return nativeTakePicture(nativeRecordEngine, pictureConfig);
    }

    @Override
    public void detachFromSurfaceTexture(SurfaceTexture texture) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "detachFromSurfaceTexture failed, nativeRecordEngine is null");
            return;
        }
        // The texture argument is not used; the engine clears whatever display surface it holds.
        nativeClearDisplaySurface(nativeRecordEngine);
    }

    @Override
    public void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config) {
        if (nativeRecordEngine == 0) {
            Logger.e("CameraRecordEngineImpl", "setDisplaySurfaceTexture failed, nativeRecordEngine is null");
            return;
        }
        // Each call wraps the texture in a new Surface, which the native engine draws into using
        // the given display config.
        nativeSetDisplaySurface(nativeRecordEngine, new Surface(texture), config);
    }

    // 统一回调(需要同步)
    private synchronized void onCameraSwitched(boolean front) {
        // 预留方法
    }
    /**
     * These callbacks have no Java caller in this class. All are synchronized on this instance, so
     * no two run at the same time, and each one skips the listener when none is registered.
     */
    private synchronized void onError(int errorLevelValue, int errorCode, String errorMsg) {
        if (recordEngineListener != null) {
            recordEngineListener.onError(errorLevelValue, errorCode, errorMsg);
        }
    }
    private synchronized void onMergeProgress(int progress) {
        if (recordEngineListener != null) {
            recordEngineListener.onMergeProgress(progress);
        }
    }
    private synchronized void onPreviewStarted() {
        if (recordEngineListener != null) {
            recordEngineListener.onPreviewStarted();
        }
    }
    private synchronized void onPreviewStopped() {
        if (recordEngineListener != null) {
            recordEngineListener.onPreviewStopped();
        }
        // Cleared even when no listener is set, which lets the next StartPreview bind a view
        // again.
        renderView = null;
    }
    private synchronized void onRecordPaused() {
        if (recordEngineListener != null) {
            recordEngineListener.onRecordPaused();
        }
    }
    private synchronized void onRecordResumed() {
        if (recordEngineListener != null) {
            recordEngineListener.onRecordResumed();
        }
    }
    private synchronized void onRecordStarted() {
        if (recordEngineListener != null) {
            recordEngineListener.onRecordStarted();
        }
    }
    private synchronized void onRecordStopped(String outputPath) {
        if (recordEngineListener != null) {
            recordEngineListener.onRecordStopped(outputPath);
        }
    }
    private synchronized void onSegmentDeleted() {
        if (recordEngineListener != null) {
            recordEngineListener.onSegmentDeleted();
        }
    }
}
