/*
 * Samples rendered frames at a fixed interval, reads them back as bytes through an
 * OutputBufferFilter, and hands them to a native detector whose results describe static, black,
 * green or solid-color content. newFrameReady throttles and forwards frames, onBufferReady passes
 * the bytes to the native handle, and onResult wraps reported flags in a FrameDetectResult for the
 * callback. release frees the native handle; it and onBufferReady both lock this object, so one
 * cannot run during the other.
 */
package com.vallenix.engine.render.filter;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;

public class FrameDetectorFilter  implements IRenderTarget, OutputBufferFilter.OutputBufferCallback {
    /**
     * Handle from nativeCreate; 0 means released, after which incoming buffers are ignored.
     */
    private long nativePointer = 0;
    private FrameDetectorFilterCallback callback;
    private OutputBufferFilter outputBufferFilter;
    private FrameDetectorFilterConfig frameDetectorConfig;
    private static final int kInputFrameColorSpaceRGBA = 2;

    private native static long nativeCreate(FrameDetectorFilter outputBufferCallback, int detectAccuracy, int windowSizeMs);
    private native static void nativeRelease(long pointer);
    private native static void nativeDetectFrame(long pointer, byte[] data, int width, int height, int colorSpace);

    /**
     * Wall-clock milliseconds before which incoming frames are dropped.
     */
    private long nextDetectTime = 0L;

    public static class FrameDetectorFilterConfig {
        public int accuracy;
        public int detectIntervalMs;
    }

    public static class FrameDetectResult {
        public boolean isStatic;
        public boolean isBlacked;
        public boolean isGreen;
        public boolean isSolid;
        public long solidColor;
    }

    public interface FrameDetectorFilterCallback {
        public void onFrameDetectResult(FrameDetectResult result);
    }

    public FrameDetectorFilter(FrameDetectorFilterConfig config, FrameDetectorFilterCallback callback) {
        this.frameDetectorConfig = config;
        this.callback = callback;

        // The detector gets half the detect interval as its window size, e.g. 1000 ms gives 500.
        nativePointer = nativeCreate(this, config.accuracy, config.detectIntervalMs / 2);
    }

    /**
     * Does nothing without a callback; otherwise builds a new result object for each report.
     */
    private void onResult(boolean isStatic, boolean isBlacked, boolean isGreen, boolean isSolid, long solidColor) {
        if (callback != null) {
            FrameDetectResult result = new FrameDetectResult();
            result.isStatic = isStatic;
            result.isBlacked = isBlacked;
            result.isGreen = isGreen;
            result.isSolid = isSolid;
            result.solidColor = solidColor;
            new StringBuilder().append("onResult: isStatic = ").append(isStatic).append(", isBlack = ")
                    .append(isBlacked).append(", isGreen = ").append(isGreen).append(", isSolid = ").append(isSolid)
                    .append(", solidColor = ").append(solidColor);
            callback.onFrameDetectResult(result);
        }
    }

    // implement interface

    @Override
    public void newFrameReady(Frame frame, int nodeId) {
        // Frames inside the interval are not passed on, so they are unlocked here.
        if (System.currentTimeMillis() < nextDetectTime) {
            frame.unLock();
            return;
        }

        nextDetectTime = System.currentTimeMillis() + frameDetectorConfig.detectIntervalMs;

        // Built from the first sampled frame's size and reused for every later frame.
        if (outputBufferFilter == null) {
            outputBufferFilter = new OutputBufferFilter(frame.getWidth(), frame.getHeight(), true, this);
        }

        outputBufferFilter.newFrameReady(frame, nodeId);
    }

    @Override
    public int nextAvailableFrameIndex() {
        // Always reports index 0.
        return 0;
    }

    @Override
    public synchronized void onBufferReady(byte[] data, int width, int height,
                                              long timestampMs, int bytesPerRow, long timestampNs, int colorSpace) {
        if (nativePointer != 0) {
            nativeDetectFrame(nativePointer, data, width, height, kInputFrameColorSpaceRGBA);
        }
    }

    /**
     * Zeroing the handle makes repeated calls do nothing and stops later buffers from reaching the
     * detector.
     */
    public synchronized void release() {
        if (nativePointer != 0) {
            nativeRelease(nativePointer);
            nativePointer = 0;
        }
    }
}
