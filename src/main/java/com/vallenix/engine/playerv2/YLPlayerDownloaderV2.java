/*
 * Static Java front end for a native downloader: each public call forwards to a native method, and
 * the nested classes carry configuration and per-request status across that boundary.
 * initDownloader must run first; it takes the calling thread's looper, or the main looper if that
 * thread has none, and builds the handler used for callbacks. The two asynchronous queries receive
 * their results from native code and repost them on that handler, so listeners run on the looper's
 * thread. destroy clears the handler, so later results are dropped.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YLPlayerDownloaderV2 {
    /**
     * Source-only marker for the state constants below; it has no runtime effect, and the fields
     * accept any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {}
    public static final int DOWNLOAD_STATE_PAUSE = 0; // 指定未下载就刚需下载
    public static final int DOWNLOAD_STATE_PENDING = 1; // 指定未下载
    public static final int DOWNLOAD_STATE_DOWNLOADING = 2; // 下载中
    public static final int DOWNLOAD_STATE_COMPLETED = 3; // 下载完成
    public static final int DOWNLOAD_STATE_REMOVING = 4; // 删除中
    public static final int DOWNLOAD_STATE_ERROR = 5; // 下载错误

    /**
     * Source-only marker for the error codes below, which are used on DownloadStatus.error.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadError {}
    public static final int DOWNLOAD_ERROR_NONE = 0;
    public static final int DOWNLOAD_ERROR_DISK_FULL = 0x01;
    public static final int DOWNLOAD_ERROR_DISK_OPS_ERROR = 0x02;
    public static final int DOWNLOAD_ERROR_NETWORK_ERROR = 0x03;

    @Keep
    public static class Config {
        public long userId = 0; // 用户ID
        public int maxParallelDownloads = 1; // 设置最大刚需下载并行数
    }

    /**
     * Delivered from native code through DownloadStatusListener; state and error start at PAUSE
     * and NONE.
     */
    @Keep
    public static class DownloadStatus {
        public YLPlayerDownloadRequest request;
        public @DownloadState int state = DOWNLOAD_STATE_PAUSE;
        public @DownloadError int error = DOWNLOAD_ERROR_NONE;
        public long downloadSize;
        public long totalSize;
    }

    public static boolean initDownloader(Config cfg) {
        // Taken on every call, so the most recent initDownloader decides which thread receives
        // callbacks.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            sHandler = new Handler(looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            sHandler = new Handler(looper);
        } else {
            sHandler = null;
        }
        return nativeInitDownloader(cfg);
    }

    public static boolean isInitialized() {
        return nativeIsInitialized();
    }

    public static void setCacheDirectory(Context context, String cacheDirectory, long maxLruCacheBytes) {
        // Only the application context reaches native code, never the caller's own context.
        nativeSetCacheDirectory(context.getApplicationContext(), cacheDirectory, maxLruCacheBytes);
    }

    public static void addDownloadRequest(YLPlayerDownloadRequest req) {
        nativeAddDownloadRequest(req);
    }

    public static void pause(YLPlayerDownloadRequest req) {
        nativePause(req);
    }

    public static void pauseAll() {
        nativePauseAll();
    }

    public static void resume(YLPlayerDownloadRequest req) {
        nativeResume(req);
    }

    public static void resumeAll() {
        nativeResumeAll();
    }

    public static void remove(YLPlayerDownloadRequest req) {
        nativeRemove(req);
    }

    public static void removeAll() {
        nativeRemoveAll();
    }

    public interface DownloadStatusListener {
        void onCompleted(@NonNull DownloadStatus[] status);
    }

    public static void getDownloadStatus(DownloadStatusListener listener) {
        // Wraps the listener so that, whatever thread native code calls it on, the result is
        // reposted to the handler.
        nativeGetDownloadStatus(status -> {
            // Read into a local once, so a concurrent destroy cannot null it between the check and
            // the post; with no handler or no listener the result is dropped.
            Handler handler = sHandler;
            if (handler != null && listener != null) {
                handler.post(() -> listener.onCompleted(status));
            }
        });
    }

    public static void clearTask(YLPlayerDownloadRequest request) {
        nativeClearTask(request);
    }

    public static void clearAllTemporaryTask() {
        nativeClearAllTemporaryTask();
    }

    public static void removeTemporaryCache() {
        nativeRemoveTemporaryCache();
    }

    public interface CacheSizeListener {
        void onCompleted(long cacheSizeBytes);
    }

    public static void getTemporaryCacheSize(CacheSizeListener listener) {
        nativeGetTemporaryCacheSize(size -> {
            Handler handler = sHandler;
            if (handler != null && listener != null) {
                handler.post(() -> listener.onCompleted(size));
            }
        });
    }

    public static void destroy() {
        // The handler is cleared after the native shutdown, so any later result fails the null
        // check and is discarded.
        nativeDestroy();
        sHandler = null;
    }

    /**
     * Set by initDownloader and cleared by destroy; while it is null, asynchronous results are
     * discarded.
     */
    private static Handler sHandler;

    private static native boolean nativeInitDownloader(Config cfg);
    private static native boolean nativeIsInitialized();
    private static native void nativeSetCacheDirectory(Context context, String cacheDirectory, long maxLruCacheBytes);
    private static native void nativeAddDownloadRequest(YLPlayerDownloadRequest req);
    private static native void nativePause(YLPlayerDownloadRequest req);
    private static native void nativePauseAll();
    private static native void nativeResume(YLPlayerDownloadRequest req);
    private static native void nativeResumeAll();
    private static native void nativeRemove(YLPlayerDownloadRequest req);
    private static native void nativeRemoveAll();
    private static native void nativeGetDownloadStatus(DownloadStatusListener listener);
    private static native void nativeClearTask(YLPlayerDownloadRequest req);
    private static native void nativeClearAllTemporaryTask();
    private static native void nativeRemoveTemporaryCache();
    private static native void nativeGetTemporaryCacheSize(CacheSizeListener listener);
    private static native void nativeDestroy();
}
