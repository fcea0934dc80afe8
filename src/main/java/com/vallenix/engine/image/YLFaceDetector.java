/*
 * Runs face detection on an image file. The file is decoded in Java into an ARGB_8888 pixel
 * buffer, and that buffer is passed with its width and height to a native detector, which fills
 * the supplied FaceDetectResult. detectFaceSync checks the path and the result object first, then
 * loads the image. Any load failure is reported as ERR_IMAGE_DECODE_FAILED; otherwise the native
 * return code is passed through unchanged.
 */
package com.vallenix.engine.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.api.FaceDetectResult;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 人脸识别JNI接口类
 */
public class YLFaceDetector {
    private static final String TAG = "FaceDetector";

    // 返回码定义
    public static final int SUCCESS = 0;
    /**
     * Negative values are failures. The Java code returns only -1, -10 and -3 itself, so the other
     * codes can reach callers only as the native return value.
     */
    public static final int ERR_INVALID_PATH = -1;
    public static final int ERR_FILE_NOT_FOUND = -2;
    public static final int ERR_IMAGE_DECODE_FAILED = -3;
    public static final int ERR_INVALID_FORMAT = -4;
    public static final int ERR_INVALID_BUFFER = -5;
    public static final int ERR_RENDER_CONTEXT_FAILED = -6;
    public static final int ERR_TEXTURE_CREATION_FAILED = -7;
    public static final int ERR_MEMORY_ALLOCATION = -8;
    public static final int ERR_UNKOWN = -9;
    public static final int ERR_INVALID_PARAM = -10;
    public static final int ERR_BYTE_EFFECT =  -11;
    public static final int ERR_NO_FACE = -12;

    /**
     * 图像数据结构，用于封装从文件加载并解码后的数据
     */
    public static class ImageData {
        /**
         * Recorded in ImageData, but the native call receives only the buffer, width and height.
         */
        static final int FORMAT_ARGB_8888 = 1;
        ByteBuffer buffer;        // 像素数据缓冲区
        int width;                // 图像宽度
        int height;               // 图像高度
        int format;               // 像素格式

        public ImageData(ByteBuffer buffer, int width, int height, int format) {
            this.buffer = buffer;
            this.width = width;
            this.height = height;
            this.format = format;
        }
    }

    // native 方法
    private static native int nativeDetectFaceSync(String imgPath, FaceDetectResult result);
    /**
     * loadAndDecodeImage allocates a direct buffer, which native code can address without a
     * Java-heap copy.
     */
    private static native int nativeDetectFaceSyncWithBuffer(ByteBuffer buffer, int width, int height, FaceDetectResult result);

    /**
     * 从文件加载并解码图像
     * @param imagePath 图像文件路径
     * @return 解码后的图像数据，失败返回null
     */
    private static ImageData loadAndDecodeImage(String imagePath) {
        // 检查文件是否存在
        File file = new File(imagePath);
        // A null result from any check in this method is reported by detectFaceSync as
        // ERR_IMAGE_DECODE_FAILED, not ERR_FILE_NOT_FOUND.
        if (!file.exists()) {
            Logger.e(TAG, "File does not exist: " + imagePath);
            return null;
        }

        // 检查文件大小
        long fileSize = file.length();
        // Only the file size is limited here; the pixel buffer size comes from the decoded
        // dimensions.
        if (fileSize > Integer.MAX_VALUE) {
            Logger.e(TAG, "File size exceeds maximum buffer size");
            return null;
        }

        try {
            // 创建Bitmap选项
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 stores 4 bytes per pixel, which the buffer size below relies on.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // 解码图像
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                Logger.e(TAG, "BitmapFactory failed to decode image: " + imagePath);
                return null;
            }

            // 获取图像尺寸
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 计算缓冲区大小
            int size = width * height * 4; // ARGB_8888
            // Four bytes per pixel, so a 1920x1080 image needs 1920 * 1080 * 4 = 8,294,400 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(size);

            // 复制像素数据到缓冲区
            bitmap.copyPixelsToBuffer(buffer);
            // copyPixelsToBuffer advances the position to the end; rewinding returns it to 0 so
            // that readers start at the first pixel.
            buffer.rewind(); // 重置缓冲区的位置

            // 释放Bitmap
            bitmap.recycle();

            Logger.d(TAG, "Successfully loaded and decoded image: " + imagePath + 
                      ", size: " + width + "x" + height);
            return new ImageData(buffer, width, height, ImageData.FORMAT_ARGB_8888);
        } catch (Exception e) {
            // An Exception during decode or copy becomes a null result. Errors such as
            // OutOfMemoryError are not Exceptions and propagate to the caller.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 同步检测人脸
     * @param imgPath 图片路径
     * @param result 结果类，用来存储检测结果
     * @return 人脸检测的状态码（0：成功，-12：未检测到人脸）
     */
    public static int detectFaceSync(String imgPath, FaceDetectResult result) {
        // The path is checked before the result object, so a call with both invalid returns
        // ERR_INVALID_PATH.
        if (imgPath == null || imgPath.isEmpty()) {
            Logger.e(TAG, "Image path is null or empty");
            return ERR_INVALID_PATH;
        }

        if (result == null) {
            Logger.e(TAG, "Result object is null");
            return ERR_INVALID_PARAM;
        }

        // 加载并解码图像
        ImageData imageData = loadAndDecodeImage(imgPath);
        // Every load failure collapses into this single code, whether the file was missing, too
        // large, undecodable or threw an exception.
        if (imageData == null) {
            Logger.e(TAG, "Failed to load and decode image");
            return ERR_IMAGE_DECODE_FAILED;
        }

        // 使用缓冲区版本的 native 方法
        return nativeDetectFaceSyncWithBuffer(imageData.buffer, imageData.width, imageData.height, result);
    }
}
