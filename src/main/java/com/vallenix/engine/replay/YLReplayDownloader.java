/*
 * Wraps a native download engine as one shared instance whose Java side holds only a native handle
 * and a Handler for callbacks. init creates the handle and picks the callback thread, destroy
 * frees it and clears the Handler, and each other public instance method forwards to the native
 * side only while the handle is nonzero, so calls before init or after destroy do nothing.
 * Asynchronous queries give the native side a listener that reposts the result to the Handler's
 * thread. Requests, room identities and results travel as the plain nested data classes below.
 */
package com.vallenix.engine.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 回放文件下载管理器(单例)，具体工作由native层完成<br>
 * 异步查询的结果通过init时所在线程(或主线程)的Handler回调
 */
public class YLReplayDownloader {
    /**
     * Created eagerly, so getInstance returns this one object and all instance state lives here.
     */
    private static final YLReplayDownloader instance = new YLReplayDownloader();

    /**
     * After construction, only init and destroy change it, and both do so under the instance lock.
     */
    private long nativeEngine;
    /**
     * Set by init and cleared by destroy; the async callbacks read it when the native result
     * arrives, not when the request is made.
     */
    private Handler handler;

    /**
     * 设置缓存目录
     *
     * @param maxSize 缓存最大大小，单位字节
     */
    public static void setCacheDirectory(Context context, String cacheDirectory, long maxSize) {
        nativeSetCacheDirectory(context, cacheDirectory, maxSize);
    }

    public static void setCacheDirectory(Context context, String cacheDirectory) {
        // 524288000 is 500 × 1024 × 1024 bytes.
        setCacheDirectory(context, cacheDirectory, 524288000L /* default 500 MBytes */);
    }

    private YLReplayDownloader() {
        nativeEngine = 0L;
        handler = null;
    }

    public static YLReplayDownloader getInstance() {
        return instance;
    }

    /**
     * 初始化配置
     */
    public static class Config {
        public int maxParallelDownloads = -1;
        public long userId = 0L;
    }

    /**
     * 请求下载房间的信息
     */
    public static class RoomInfo {
        public long roomId = 0L;
        public String businessId;
        public boolean isSlim = false;
        public boolean isAdmin = false;
    }

    /**
     * 时间段
     */
    public static class TimeSpan {
        public long startNpt = 0L;
        public long endNpt = 0L;
    }

    /**
     * 下载请求信息
     */
    public static class DownloadRequest {
        public RoomInfo roomInfo;
        public String host;
        public String signature;
        public boolean enableEvicted = false;
        public TimeSpan[] spans;
    }

    /**
     * 下载状态
     */
    public static class DownloadStatus {
        public DownloadRequest request;
        public long downloadSize = 0L; // 已下载的大小
        public long totalSize = 0L; // 总的大小
        /**
         * A new status starts paused with no error, matching the default noted on the state
         * constants.
         */
        public int state = DOWNLOAD_STATE_PAUSE;
        public int error = DOWNLOAD_ERROR_NONE;
    }

    /**
     * Source-retention marker types only; state and error are plain int fields, and nothing here
     * limits them to the listed constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {}
    public static final int DOWNLOAD_STATE_PAUSE = 0;       // 未初始化都是暂停的默认状态
    public static final int DOWNLOAD_STATE_PENDING = 1;
    public static final int DOWNLOAD_STATE_DOWNLOADING = 2;
    public static final int DOWNLOAD_STATE_COMPLETED= 3;
    public static final int DOWNLOAD_STATE_ERROR = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadError {}
    public static final int DOWNLOAD_ERROR_NONE = 0;
    public static final int DOWNLOAD_ERROR_DISK_FULL = 1;
    public static final int DOWNLOAD_ERROR_DISK_OPS_ERROR = 2;
    public static final int DOWNLOAD_ERROR_NETWORK_ERROR = 3;
    public static final int DOWNLOAD_ERROR_AUTH_FAIL = 4;

    /**
     * 初始化下载管理器，已初始化时直接返回false<br>
     * 回调所用的Handler绑定当前线程的Looper，没有时使用主线程的Looper
     *
     * @return true表示成功，false表示失败。
     */
    public synchronized boolean init(Config config) {
        // A second init while a handle exists returns false without touching the Handler or the
        // native side; after destroy, init can run again.
        if(nativeEngine != 0L) return false;
        // Looper.myLooper is null on threads that never prepared a looper, such as plain worker
        // threads, so callbacks then go to the main thread.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        }
        else {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                handler = new Handler(mainLooper);
            }
            else {
                handler = null;
            }
        }
        // When native creation returns 0, init reports failure, but the Handler chosen above stays
        // set and init may be called again.
        nativeEngine = nativeInit(config);
        return nativeEngine != 0L;
    }

    public synchronized boolean isInitialized() {
        // A nonzero handle alone is not enough; the native side is asked as well.
        if(nativeEngine == 0L) return false;
        return nativeIsInitialized(nativeEngine);
    }

    public synchronized void destroy() {
        if(nativeEngine != 0L) {
            nativeDestroy(nativeEngine);
            nativeEngine = 0L;
        }
        handler = null;
    }

    /**
     * 添加下载请求，采用synchronized加锁
     */
    public synchronized void addDownloadRequest(DownloadRequest request) {
        if(nativeEngine != 0L) nativeAddDownloadRequest(nativeEngine, request);
    }

    /**
     * 异步获取下载状态，采用synchronized加锁
     */
    public synchronized void getDownloadStatus(DownloadStatusListener listener) {
        // The lambda runs on whichever thread the native side reports from and does not hold the
        // instance lock; if destroy has cleared the Handler by then, or the listener is null, the
        // result is dropped and the listener is never called.
        if(nativeEngine != 0L) nativeGetDownloadStatus(nativeEngine, ds -> {
            // Copied to a local so the null check and the post use the same value even when
            // destroy runs on another thread.
            Handler callbackHandler = handler;
            if(callbackHandler == null || listener == null) return;
            callbackHandler.post(() -> listener.onCompleted(ds));
        });
    }

    /**
     * 异步获取临时缓存大小，采用synchronized加锁
     */
    public synchronized void getTemporaryCacheSize(CacheSizeListener listener) {
        if(nativeEngine != 0L) nativeGetTemporaryCacheSize(nativeEngine, size -> {
            Handler callbackHandler = handler;
            if(callbackHandler == null || listener == null) return;
            callbackHandler.post(() -> listener.onCompleted(size));
        });
    }

    /**
     * 同步获取临时缓存大小，采用synchronized加锁，未初始化时返回0
     */
    public synchronized long getTemporaryCacheSizeSync() {
        // Waits for the native query while holding the instance lock, so other synchronized calls
        // wait too; returns 0 when not initialized.
        return nativeEngine != 0L ? nativeGetTemporaryCacheSizeSync(nativeEngine) : 0L;
    }

    /**
     * 暂停房间的下载，采用synchronized加锁
     */
    public synchronized void pause(RoomInfo roomInfo) {
        if(nativeEngine != 0L) nativePause(nativeEngine, roomInfo);
    }

    public synchronized void pauseAll() {
        if(nativeEngine != 0L) nativePauseAll(nativeEngine);
    }

    /**
     * 恢复房间的下载，采用synchronized加锁
     */
    public synchronized void resume(RoomInfo roomInfo) {
        if(nativeEngine != 0L) nativeResume(nativeEngine, roomInfo);
    }

    public synchronized void resumeAll() {
        if(nativeEngine != 0L) nativeResumeAll(nativeEngine);
    }

    /**
     * 删除房间的下载，非线程安全接口
     */
    public void remove(RoomInfo roomInfo, boolean removeFiles) {
        // Runs without the instance lock, so the handle check and the native call are not ordered
        // against init or destroy on other threads; the same holds for the three remove methods
        // below.
        if(nativeEngine != 0L) nativeRemove(nativeEngine, roomInfo, removeFiles);
    }

    /**
     * 删除所有下载，非线程安全接口
     */
    public void removeAll(boolean removeFiles) {
        if(nativeEngine != 0L) nativeRemoveAll(nativeEngine, removeFiles);
    }

    /**
     * 按房间ID删除下载，非线程安全接口
     */
    public void removeWithRoomId(RoomInfo roomInfo, boolean removeFiles) {
        if(nativeEngine != 0L) nativeRemoveWithRoomId(nativeEngine, roomInfo, removeFiles);
    }


    /**
     * 删除临时缓存，非线程安全接口
     */
    public void removeTemporaryCache(boolean removeFiles) {
        if(nativeEngine != 0L) nativeRemoveTemporaryCache(nativeEngine, removeFiles);
    }

    // ----------------- 函数回调接口 --------------------

    public interface DownloadStatusListener {
        /**
         * Called on the Handler's thread chosen at init, never directly from the native thread.
         */
        void onCompleted(@NonNull DownloadStatus[] ds);
    }

    public interface CacheSizeListener {
        void onCompleted(long size);
    }

    // ------------------- 内部函数接口 ------------------

    private static native void nativeSetCacheDirectory(Context context, String cacheDirectory, long maxSize);

    private native long nativeInit(Config config);

    private native boolean nativeIsInitialized(long nativeEngine);

    private native void nativeDestroy(long nativeEngine);

    private native void nativeAddDownloadRequest(long nativeEngine, DownloadRequest request);

    private native void nativeGetDownloadStatus(long nativeEngine, DownloadStatusListener listener);

    private native void nativeGetTemporaryCacheSize(long nativeEngine, CacheSizeListener listener);

    private native long nativeGetTemporaryCacheSizeSync(long nativeEngine);

    private native void nativePause(long nativeEngine, RoomInfo roomInfo);

    private native void nativePauseAll(long nativeEngine);

    private native void nativeResume(long nativeEngine, RoomInfo roomInfo);

    private native void nativeResumeAll(long nativeEngine);

    private native void nativeRemove(long nativeEngine, RoomInfo roomInfo, boolean removeFiles);

    private native void nativeRemoveAll(long nativeEngine, boolean removeFiles);

    private native void nativeRemoveTemporaryCache(long nativeEngine, boolean removeFiles);

    private native void nativeRemoveWithRoomId(long nativeEngine, RoomInfo roomInfo, boolean removeFiles);
}
