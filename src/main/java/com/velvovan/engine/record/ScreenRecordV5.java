/*
 * Wraps a native screen recorder behind the handle kept in nativeHandle. CreateScreenRecord makes
 * the recorder and Release frees it and zeroes the handle. In between, the control methods forward
 * to native code and return -1 whenever the handle is zero. Native code reports back through the
 * onNative methods, which log and then relay to the stored callback or listeners, mostly through
 * doCallbackInCallbackThread so they reach the creating thread when it has a Looper.
 * SetPermissionData must come before StartScreenRecord, since the stored Intent is passed along at
 * start.
 */
package com.velvovan.engine.record;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.DataUploaderListener;
import com.vallenix.engine.sdk.api.YLScreenRecordCallback;
import com.vallenix.engine.sdk.api.YLScreenRecordConfig;

public class ScreenRecordV5 {
    /**
     * Zero means no native recorder exists; CreateScreenRecord sets it, Release resets it, and the
     * control methods refuse to run while it is zero.
     */
    private long nativeHandle = 0;
    private YLScreenRecordCallback recordCallback;
    private YLDeleteLastSegmentListener deleteLastSegmentListener;
    private DataUploaderListener dataUploaderListener;
    private Intent permissionData;
    /**
     * Bound to the Looper of the thread that called CreateScreenRecord; it stays null if that
     * thread had none, and callbacks then run on the native caller's thread.
     */
    private Handler callbackHandler;

    /**
     * A second call while a recorder exists only logs and still returns 0, keeping the first
     * native instance and callback.
     */
    public int CreateScreenRecord(final YLScreenRecordCallback recordCallback) {
        if (nativeHandle != 0) {
            Logger.d(TAG, "CreateScreenRecord failed, already created");
            return 0;
        }

        nativeHandle = nativeCreateScreenRecord();
        this.recordCallback = recordCallback;

        // Looper.myLooper() is null on a thread without a Looper, such as a plain worker thread,
        // so no handler is made there.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            callbackHandler = new Handler(looper);
        }

        Logger.d(TAG, "CreateScreenRecord called");
        return 0;
    }

    /**
     * The listener is stored before the native call so it is in place when
     * onNativeDumpInfoUploadedComplete fires; the native result is returned unchanged.
     */
    public int UploadDumpInfo(DataUploaderListener listener) {
        if (nativeHandle == 0) {
            Logger.e(TAG, "UploadDumpInfo failed, nativeHandle is null");
            return -1;
        }
        dataUploaderListener = listener;
        return nativeUploadDumpInfo(nativeHandle);
    }

    public void SetPermissionData(@NonNull Intent permissionData) {
        this.permissionData = permissionData;
        Logger.d(TAG, "SetPermissionData called, permissionData set");
    }

    /**
     * config must not be null, as it is read before the native call; the Intent stored by
     * SetPermissionData is passed along with it.
     */
    public int StartScreenRecord(YLScreenRecordConfig config) {
        if (nativeHandle == 0) {
            Logger.e(TAG, "StartScreenRecord failed, nativeHandle is null");
            return -1;
        }

        // A set RecordFileSavePath disables the fast start flag.
        if (config.getRecordFileSavePath() != null) {
            // A null path leaves the passed config untouched, with the flag as the caller set it.
            config = new YLScreenRecordConfig.Builder(config).setDisableFastStartFlag(true).build();
        }
        int result = nativeStartScreenRecord(nativeHandle, config, permissionData);
        if (result != 0) {
            Logger.e(TAG, "StartScreenRecord failed, result: " + result);
        }
        // Logs on every call, so a failure is logged twice: once as an error above and once here
        // at debug level.
        Logger.d(TAG, "StartScreenRecord called, result: " + result);
        return result;
    }

    /**
     * Returns -1 with no recorder, otherwise the native result, where 0 means success; the pause
     * notice itself arrives separately through onNativeRecordPaused.
     */
    public int PauseScreenRecord() {
        if (nativeHandle == 0) {
            Logger.e(TAG, "PauseScreenRecord failed, nativeHandle is null");
            return -1;
        }
        int result = nativePauseScreenRecord(nativeHandle);
        if (result != 0) {
            Logger.e(TAG, "PauseScreenRecord failed, result: " + result);
        }
        Logger.d(TAG, "PauseScreenRecord called, result: " + result);
        return result;
    }

    /**
     * Same contract as PauseScreenRecord; the resume notice arrives through onNativeRecordResumed.
     */
    public int ResumeScreenRecord() {
        if (nativeHandle == 0) {
            Logger.e(TAG, "ResumeScreenRecord failed, nativeHandle is null");
            return -1;
        }
        int result = nativeResumeScreenRecord(nativeHandle);
        if (result != 0) {
            Logger.e(TAG, "ResumeScreenRecord failed, result: " + result);
        }
        Logger.d(TAG, "ResumeScreenRecord called, result: " + result);
        return result;
    }

    /**
     * stopStatLog is forwarded as the native isForceUpload argument; the saved file path is
     * delivered through onNativeRecordStopped, not returned here.
     */
    public int StopScreenRecord(boolean stopStatLog) {
        if (nativeHandle == 0) {
            Logger.e(TAG, "StopScreenRecord failed, nativeHandle is null");
            return -1;
        }
        int result = this.nativeStopScreenRecord(nativeHandle, stopStatLog);
        if (result != 0) {
            Logger.e(TAG, "StopScreenRecord failed, result: " + result);
        }
        Logger.d(TAG, "StopScreenRecord called, result: " + result);
        return result;
    }

    // If the method DeleteLastSegment is called with null listener, no callback will be called.
    public int DeleteLastSegment(YLDeleteLastSegmentListener listener) {
        if (nativeHandle == 0) {
            Logger.e(TAG, "DeleteLastSegment failed, nativeHandle is null");
            return -1;
        }
        // The listener is replaced on every call, so only the latest one hears of a deletion, and
        // it is stored even when the native call then fails.
        deleteLastSegmentListener = listener;
        int result = this.nativeDeleteLastSegment(nativeHandle);
        if (result != 0) {
            Logger.e(TAG, "DeleteLastSegment failed, result: " + result);
        }
        Logger.d(TAG, "DeleteLastSegment called, result: " + result);
        return result;
    }

    // result == -1 means failed.
    public int GetRecordDurationMs() {
        if (nativeHandle == 0) {
            Logger.e(TAG, "GetRecordDurationMs failed, nativeHandle is null");
            return -1;
        }
        // Passes the native duration through unchanged; only the missing-handle case is mapped to
        // -1 here.
        return nativeGetRecordDurationMs(nativeHandle);
    }

    /**
     * Once the handle is zero, later control calls return -1 and CreateScreenRecord can build a
     * new native recorder; the stored callbacks and permission Intent are kept.
     */
    public void Release() {
        if (nativeHandle == 0) {
            Logger.e(TAG, "Release failed, nativeHandle is null");
            return;
        }
        nativeRelease(nativeHandle);
        nativeHandle = 0;
        Logger.d(TAG, "Release called, nativeHandle released");
    }

    private int convertErrorLevel(int level) {
        // level is used as an index into ErrorLevel.values(), so native code must send a value
        // within that array's range.
        ScreenCaptureCoreNative.ErrorLevel errorLevel = ScreenCaptureCoreNative.ErrorLevel.values()[level];
        // Collapses native levels into four codes: ReRecord, ReCreate, Stop and Retry give 1,
        // Pause gives 0, RestartSystem gives 3, and any other level gives 2. For example, the
        // ordinal of kErrorNeedPause maps to 0.
        switch (errorLevel) {
            case kErrorNeedReRecord:
            case kErrorNeedReCreate:
            case kErrorNeedStop:
                return 1;
            case kErrorNeedPause:
                return 0;
            case kErrorNeedRestartSystem:
                return 3;
            case kErrorNeedRetry:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Runs the runnable on the callback thread, or directly if there is none.
     * @param runable The runable to be called in callback thread.
     */
    private void doCallbackInCallbackThread(Runnable runable) {
        if (runable == null) {
            return;
        }
        // With a handler, the runnable is queued and runs later on the Looper thread; without one,
        // it runs at once on the caller's thread, which for the onNative methods is whatever
        // thread native code used.
        if (callbackHandler == null) {
            runable.run();
        } else {
            callbackHandler.post(runable);
        }
    }

    // Called by JNI
    public void onNativeRecordStarted() {
        Logger.d(TAG, "onNativeRecordStarted called");
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                // recordCallback is read when the runnable runs, not when it is posted.
                if (recordCallback != null) {
                    recordCallback.onRecordStarted();
                }
            }
        });
    }

    // Called by JNI
    public void onNativeRecordStopped(final String path) {
        // path may be null and is handed to onRecordStopped as is.
        Logger.d(TAG, "onNativeRecordStopped called, filePath: " + (path == null ? "null" : path));
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (recordCallback != null) {
                    recordCallback.onRecordStopped(path);
                }
            }
        });
    }

    // Called by JNI
    public void onNativeRecordPaused() {
        Logger.d(TAG, "onNativeRecordPaused called");
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (recordCallback != null) {
                    recordCallback.onRecordPaused();
                }
            }
        });
    }

    // Called by JNI
    public void onNativeRecordResumed() {
        Logger.d(TAG, "onNativeRecordResumed called");
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (recordCallback != null) {
                    recordCallback.onRecordResumed();
                }
            }
        });
    }

    // Called by JNI
    public void onNativeRecordFailed(final int level, final int statusCode) {
        Logger.e(TAG, "onNativeRecordFailed called, level: " + level + ", code: " + statusCode);
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (recordCallback != null) {
                    // The level is converted on the callback thread, while statusCode goes through
                    // unchanged.
                    recordCallback.onRecordFailed(convertErrorLevel(level), statusCode);
                }
            }
        });
    }

    // called by JNI
    private void onNativeLastSegmentDeleted() {
        Logger.d(TAG, "onNativeLastSegmentDeleted called");
        // Unlike the other notifications, this calls the listener directly on the thread native
        // code used, not through the callback handler.
        if (deleteLastSegmentListener != null) {
            deleteLastSegmentListener.onSegmentDeleted();
        }
    }

    // Called by JNI
    private void onNativeDumpInfoUploadedComplete(int status, String dumpInfo) {
        // status and dumpInfo are only logged; the listener gets a bare completion call with
        // neither.
        Logger.d(TAG, "onNativeDumpInfoUploadedComplete called, code: " + status
                + ", message: " + (dumpInfo == null ? "null" : dumpInfo));
        doCallbackInCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (dataUploaderListener != null) {
                    dataUploaderListener.onUploadDataComplete();
                }
            }
        });
    }

    private static final String TAG = "ScreenRecordV5";

    /**
     * Every native method after creation takes the handle returned by nativeCreateScreenRecord.
     */
    private native long nativeCreateScreenRecord();
    private native int nativeStartScreenRecord(long handle, YLScreenRecordConfig config, @NonNull Intent permissionData);
    private native int nativeStopScreenRecord(long handle, boolean isForceUpload);
    private native int nativeUploadDumpInfo(long handle);
    private native int nativePauseScreenRecord(long handle);
    private native int nativeResumeScreenRecord(long handle);
    private native int nativeDeleteLastSegment(long handle);
    private native int nativeGetRecordDurationMs(long handle);
    private native void nativeRelease(long handle);
}
