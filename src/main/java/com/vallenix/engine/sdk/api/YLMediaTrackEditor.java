/*
 * Wraps a native media-track editor: construction creates a native editor handle and a native
 * export-callback handle, edit and duration calls forward to native functions with the editor
 * handle, and release destroys both handles. Export is asynchronous: an export method stores one
 * Java callback, resets exportResultInfo and starts the native export, after which the public
 * onExportSegInfo, onExportProgress and onExportFinish methods receive its events. onExportSegInfo
 * accumulates segments directly, while progress and finish are posted to mHandler. While a
 * callback is stored, new exports and release are refused until onExportFinish clears it.
 */
package com.vallenix.engine.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.engine.common.Logger;

import java.util.ArrayList;

public class YLMediaTrackEditor {
    private static final String TAG = "YLMediaTrackEditor";

    /**
     * Both handles stay 0 once release has run.
     */
    private long mEditorNative = 0;
    private long mCallbackNative = 0;
    /**
     * At most one of the two callbacks is non-null; a non-null value marks an export in progress.
     */
    private ExportStatusCallback mExportCallback;
    private ExportStatusCallbackWithSegInfo mExportCallbackWithSegInfo;
    /**
     * Bound to the constructing thread's looper, or to the main looper if that thread has none;
     * export callbacks run on this thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    /**
     * One instance is reused across exports: it is cleared at each export start, and the same
     * object is handed to the seg-info callback, so its contents change when the next export
     * begins.
     */
    private ExportResultInfo exportResultInfo = new ExportResultInfo();

    private native long nativeCreateMediaTrackEditor();

    private native int nativeMediaTrackAppend(long editorNative, String mediaPath);

    private native int nativeMediaTrackInsert(long editorNative, String mediaPath, int insertPosMs);

    private native int nativeMediaTrackReplace(long editorNative, String mediaPath, int startPosMs, int endPosMs);

    private native int nativeMediaTrackDelete(long editorNative, int startPosMs, int endPosMs);

    private native int nativeGetMediaTrackDurationMs(long editorNative);

    private native long nativeCreateExportCallback();

    private native int nativeMediaTrackExport(long editorNative, String exportFilePath, long callbackNative);

    private native void nativeDestroyExportCallback(long callbackNative);

    private native void nativeDestroyMediaTrackEditor(long editorNative);

    private static native String nativeMediaTrackGetErrorMessage(int error);


    public static class ExportResultInfo {
        public int durationMs;
        public ArrayList<ExportSegmentInfo> segmentInfos = new ArrayList<ExportSegmentInfo>();
    }

    public static class ExportSegmentInfo {
        public int startPosMs;
        public int durationMs;
        public int endPosMs;
    }

    /**
     * Instances are created only in onExportFinish, wrapping the native code and message.
     */
    public class ExportStatus {
        public int errorCode;
        public String message;

        public ExportStatus(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }

    public interface ExportStatusCallback {
        public void onExportProgress(int progress);

        public void onExportFinish(ExportStatus status);
    }
    public interface ExportStatusCallbackWithSegInfo {
        public void onExportProgress(int progress);

        public void onExportFinish(ExportStatus status, ExportResultInfo exportResultInfo);
    }

    /**
     * Only logs a mismatch; the call still goes ahead.
     */
    private void checkCallThread() {
        if (mHandler.getLooper() != Looper.myLooper()) {
            Logger.e(TAG, "call on a different thread which is not supported");
        }
    }

    public static String getErrorMessage(int err) {
        return nativeMediaTrackGetErrorMessage(err);
    }

    /**
     * Allocates the two native objects that every later call uses until release.
     */
    public YLMediaTrackEditor() {
        mEditorNative = nativeCreateMediaTrackEditor();
        mCallbackNative = nativeCreateExportCallback();
    }

    public int mediaTrackAppend(String mediaPath) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackAppend mediaPath:" + mediaPath);
        return nativeMediaTrackAppend(mEditorNative, mediaPath);
    }

    public int mediaTrackInsert(String mediaPath, int insertPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackInsert mediaPath:" + mediaPath + " insertPosMs:" + insertPosMs);
        return nativeMediaTrackInsert(mEditorNative, mediaPath, insertPosMs);
    }

    public int mediaTrackReplace(String mediaPath, int startPosMs, int endPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackReplace mediaPath:" + mediaPath + " startPosMs:" + startPosMs + " endPosMs:" + endPosMs);
        return nativeMediaTrackReplace(mEditorNative, mediaPath, startPosMs, endPosMs);
    }

    public int mediaTrackDelete(int statPosMs, int endPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackDelete statPosMs:" + statPosMs + " endPosMs:" + endPosMs);
        return nativeMediaTrackDelete(mEditorNative, statPosMs, endPosMs);
    }

    public int getMediaTrackDurationMs() {
        checkCallThread();
        return nativeGetMediaTrackDurationMs(mEditorNative);
    }

    /**
     * Returns -1 without changing any state if either kind of export is still pending.
     */
    public int mediaTrackExport(String exportFilePath, ExportStatusCallback callback) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackExport");
        if (mExportCallback != null || mExportCallbackWithSegInfo != null) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        mExportCallback = callback;
        // Resets the shared result so segments from an earlier export are not mixed into this one.
        exportResultInfo.segmentInfos.clear();
        exportResultInfo.durationMs = 0;
        return nativeMediaTrackExport(mEditorNative, exportFilePath, mCallbackNative);
    }

    public int mediaTrackExportWithSegInfo(String exportFilePath, ExportStatusCallbackWithSegInfo callback) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackExportWithSegInfo");
        if (mExportCallbackWithSegInfo != null || mExportCallback != null) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        mExportCallbackWithSegInfo = callback;
        exportResultInfo.segmentInfos.clear();
        exportResultInfo.durationMs = 0;
        return nativeMediaTrackExport(mEditorNative, exportFilePath, mCallbackNative);
    }


    /**
     * Posting moves delivery onto the mHandler thread; only one of the two callbacks can be set,
     * so at most one receives the progress value.
     */
    public void onExportProgress(final int progress) {
        // Handle the callback on the same thread that calls the API
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mExportCallback != null) {
                    mExportCallback.onExportProgress(progress);
                }
                if (mExportCallbackWithSegInfo != null) {
                    mExportCallbackWithSegInfo.onExportProgress(progress);
                }
            }
        });
    }

    public void onExportFinish(final int code, final String message) {
        // Handle the callback on the same thread that calls the API
        Logger.i(TAG, "onExportFinish code: " + code + " message: " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The plain callback is cleared before it is invoked, so it can start a new export
                // from inside onExportFinish; the seg-info callback is cleared only after it
                // returns, so a new export started inside that callback is rejected with -1.
                if (mExportCallback != null) {
                    Logger.i(TAG, "onExportFinish mExportCallback code: " + code + " message: " + message);
                    ExportStatusCallback callback = mExportCallback;
                    mExportCallback = null;
                    callback.onExportFinish(new ExportStatus(code, message));
                    return;
                }
                if (mExportCallbackWithSegInfo != null) {
                    Logger.i(TAG, "onExportFinish mExportCallbackWithSegInfo code: " + code + " message: " + message);
                    mExportCallbackWithSegInfo.onExportFinish(new ExportStatus(code, message), exportResultInfo);
                    mExportCallbackWithSegInfo = null;
                }
            }
        });
    }

    /**
     * Runs on the calling thread rather than being posted, adding the segment straight into
     * exportResultInfo. The total adds end minus start rather than segDurationMs; for example,
     * segments 0–1500 and 1500–4000 give 4000.
     */
    public void onExportSegInfo(int index, int segStartPosMs, int segDurationMs, int segEndPosMs) {
        Logger.i(TAG, "YLMediaTrackEditor onExportSegInfo index:" + index + " segStartPosMs:" + segStartPosMs + " segDurationMs:" + segDurationMs + " segEndPosMs:" + segEndPosMs);
        ExportSegmentInfo segmentInfo = new ExportSegmentInfo();
        segmentInfo.startPosMs = segStartPosMs;
        segmentInfo.durationMs = segDurationMs;
        segmentInfo.endPosMs = segEndPosMs;
        exportResultInfo.durationMs += (segEndPosMs - segStartPosMs);
        exportResultInfo.segmentInfos.add(segmentInfo);
    }

    /**
     * Refuses with -1 while an export is pending; otherwise destroys the editor, then the callback
     * object, and zeroes both handles.
     */
    public int release() {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor release");
        if (mExportCallback != null || mExportCallbackWithSegInfo != null) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }

        nativeDestroyMediaTrackEditor(mEditorNative);
        mEditorNative = 0;
        nativeDestroyExportCallback(mCallbackNative);
        mCallbackNative = 0;
        return 0;
    }
}
