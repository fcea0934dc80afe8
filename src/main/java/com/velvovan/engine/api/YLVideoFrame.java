/*
 * Describes one video frame held in one of three storages chosen by the constructor: separate I420
 * planes with strides, a native frame handle, or an NV21 byte array with width and height.
 * bufferType records which one was used. A consumer should check getBufferType or getType before
 * reading planes or data. Fields the chosen constructor does not set stay at their defaults.
 */
package com.velvovan.engine.api;

import java.nio.ByteBuffer;

public class YLVideoFrame {

    /**
     * 帧内存类型
     */
    public enum BufferType {
        TYPE_NATIVE(0),       // native内存
        TYPE_I420(1),         // I420格式平面数据
        TYPE_NV21(2);         // NV21格式数据

        private final int value;

        private BufferType(int type) {
            this.value = type;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * 颜色空间类型
     */
    public enum ColorSpace {
        kColorSpaceUnknown(0),
        kColorSpaceI420(1),
        kColorSpaceNV21(2),
        kColorSpaceNV12(3),
        kColorSpaceBGRA(4),
        kColorSpaceRGBA(5),
        kColorSpaceARGB(6),
        kColorSpaceABGR(7);

        private final int value;

        private ColorSpace(int type) {
            this.value = type;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Set only by the handle-taking constructor; for the other two it stays 0.
     */
    private long mNativeFrame;

    /**
     * Every constructor resets this to 0.
     */
    public long nativeBufferPointer;

    private byte[] data;
    public ByteBuffer i420DataY;
    private ByteBuffer i420DataU;
    private ByteBuffer i420DataV;
    private int width;
    private int height;
    private int strideY;
    private int strideU;
    private int strideV;
    /**
     * The I420 default is always replaced, because every constructor assigns the type explicitly.
     */
    private BufferType bufferType = BufferType.TYPE_I420;

    // timestamp of the frame
    private long timestamp = 0;
    private int cameraDelay = 0;
    // videoframe的颜色空间类型
    private ColorSpace colorSpaceFourcc = ColorSpace.kColorSpaceI420;

    private int rotation = 0;
    /**
     * Both values default to 1 unless the I420 constructor or the setters supply others.
     */
    private int sarNum = 1;
    private int sarDen = 1;

    /**
     * Starts at -1, and getTexId and getTextureId both return it.
     */
    private int textureId = -1;

    /**
     * Rotation and the sarNum/sarDen pair come straight from the caller, while timestamp and
     * camera delay start at 0.
     */
    public YLVideoFrame(int width, int height, ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV, int strideY, int strideU, int strideV, int rotation, int sarNum, int sarDen) {
        this.nativeBufferPointer = 0;
        this.bufferType = BufferType.TYPE_I420;
        this.width = width;
        this.height = height;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.i420DataY = dataY;
        this.i420DataU = dataU;
        this.i420DataV = dataV;
        this.rotation = rotation;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    /**
     * Only the handle and the buffer type are set. Width, height, strides and planes stay at zero
     * or null, and the colour space keeps the I420 default even though the buffer type is native.
     */
    public YLVideoFrame(long frame) {
        this.nativeBufferPointer = 0;
        this.mNativeFrame = frame;
        this.bufferType = BufferType.TYPE_NATIVE;
    }

    /**
     * No planes or strides are set here, so dataY returns null and getStrideY returns 0; the
     * pixels are reached only through getData.
     */
    public YLVideoFrame(byte[] data, int width, int height) {
        this.nativeBufferPointer = 0;
        this.data = data;
        this.width = width;
        this.height = height;
        this.bufferType = BufferType.TYPE_NV21;
        this.colorSpaceFourcc = ColorSpace.kColorSpaceNV21;
    }

    public ByteBuffer dataU() {
        return this.i420DataU;
    }

    public ByteBuffer dataV() {
        return this.i420DataV;
    }

    public ByteBuffer dataY() {
        return this.i420DataY;
    }

    public BufferType getBufferType() {
        return bufferType;
    }

    public int getCameraDelay() {
        return cameraDelay;
    }

    public ColorSpace getColorSpaceFourcc() {
        return colorSpaceFourcc;
    }

    public byte[] getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getSarDen() {
        return this.sarDen;
    }

    public int getSarNum() {
        return this.sarNum;
    }

    public int getStrideU() {
        return this.strideU;
    }

    public int getStrideV() {
        return this.strideV;
    }

    public int getStrideY() {
        return this.strideY;
    }

    public int getTexId() {
        return textureId;
    }

    public int getTextureId() {
        return this.textureId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns the enum's int code rather than the enum itself, for example 0 for a frame built
     * from a native handle.
     */
    public int getType() {
        return this.bufferType.value();
    }

    public int getWidth() {
        return this.width;
    }

    public void setCameraDelay(int delay) {
        cameraDelay = delay;
    }

    public void setColorSpaceFourcc(ColorSpace colorSpaceFourcc) {
        this.colorSpaceFourcc = colorSpaceFourcc;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSarDen(int sarDen) {
        this.sarDen = sarDen;
    }

    public void setSarNum(int sarNum) {
        this.sarNum = sarNum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
