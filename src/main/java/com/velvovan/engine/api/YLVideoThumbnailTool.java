package com.velvovan.engine.api;

import com.vallenix.engine.common.Logger;

public class YLVideoThumbnailTool {
    public interface ThumbnailsCallback {
        /**
         * Callback with a thumbnail image
         * @param data Thumbnail data
         * @param width Thumbnail image data width
         * @param height Thumbnail image data height
         * @param size Thumbnail image data size
         * @param timeinms Time stamp of the video frame the thumbnail image is generated of
         */
        void onThumbnailReady(byte[] data, int width, int height, int size, long timeinms);
    }

    /**
     * The defaults give 160x120 images over 10000 ms at 1000 ms steps, about ten thumbnails.
     */
    public static class ThumbnailsConfig {
        public int width = 160;
        public int height = 120;
        public int durationMs = 10000;
        public int intervalMs = 1000;
    }

    /**
     * A second call while a handle exists returns 0 without opening mediaUrl, even a different
     * one. Call Release first to switch media.
     */
    public int Init(String mediaUrl) {
        if (nativeHandle != 0) {
            // not need this operation, already has handle
            return 0;
        }

        // A zero handle means the native side failed. The handle stays 0, so later calls return
        // -1.
        nativeHandle = nativeInit(mediaUrl);
        if (nativeHandle == 0) {
            Logger.e("YLVideoThumbnailTool", "nativeInit() return failed !");
            return -1;
        }

        return 0;
    }

    /**
     * Only the first call releases; resetting the handle to 0 lets Init open new media afterwards.
     */
    public int Release() {
        if (nativeHandle != 0) {
            nativeRelease(nativeHandle);
            nativeHandle = 0;
        }

        return 0;
    }

    public int GetThumbnails(ThumbnailsConfig config, ThumbnailsCallback callback) {
        if (nativeHandle == 0) {
            Logger.e("YLVideoThumbnailTool", "GetThumbnails() failed, nativeHandle is 0 !");
            return -1;
        }

        return nativeGetThumbnails(nativeHandle, config, callback);
    }

    public int SeekTo(int offsetMs) {
        if (nativeHandle == 0) {
            Logger.e("YLVideoThumbnailTool", "SeekTo() failed, nativeHandle is 0 !");
            return -1;
        }

        return nativeSeekTo(nativeHandle, offsetMs);
    }

    /**
     * 0 means no native instance. Every public method checks it before calling into native code.
     */
    private long nativeHandle;

    private native long nativeInit(String mediaUrl);
    private native void nativeRelease(long handle);
    private native int nativeGetThumbnails(long handle, ThumbnailsConfig config, ThumbnailsCallback callback);
    private native int nativeSeekTo(long handle, int offsetMs);
};
