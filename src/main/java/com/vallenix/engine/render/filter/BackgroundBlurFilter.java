/*
 * Blurs the background behind a person. Every frame is fully blurred by the Kawase renderer. A
 * compositing shader then mixes the original frame, the blurred texture and a segmentation mask.
 * Every Nth frame is shrunk into a small framebuffer, read back to CPU memory and sent to the
 * segmenter. The segmenter's callback passes masks to the mask manager, and renderFrame turns them
 * into a texture on each frame. Until the first mask arrives, frames pass through untouched. The
 * inference size and interval come from a performance level that is read once at construction and
 * applied whenever the frame size changes.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.sdk.R;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * 背景虚化滤镜
 * 对人像进行分割，并对背景进行Kawase Blur处理
 */
public class BackgroundBlurFilter extends BaseFilter {
    private static final String TAG = "BackgroundBlurFilter";

    private final PortraitSegmenter mSegmenter;
    private final MaskTextureManager mMaskManager;
    private final KawaseBlurRenderer mBlurRenderer;

    /**
     * Used only to scale the input frame down into the small inference framebuffer.
     */
    private BaseFilter mPassthroughFilter;

    private int mMaskTextureLoc;
    private int mBlurredTextureLoc;

    /** 模糊层级，1-10 */
    private int mBlurLevel = 5;
    /** Kawase迭代次数，由blurLevel自动映射 */
    private int mKawaseIterations = 4;
    /** 当前性能等级 */
    private int mPerformanceLevel = 3;

    /** 送推理分辨率 */
    private int mSegInputWidth = 192;
    /**
     * These defaults are replaced on the first frame by updateSegmentationResolution; the default
     * level 3 maps to 256x144.
     */
    private int mSegInputHeight = 108;
    /** 每N帧送一次推理 */
    private int mProcessInterval = 5;

    /** 帧计数 */
    private int mFrameCount = 0;

    /** 帧尺寸 */
    private int mFrameWidth = 0;
    /**
     * Both sizes start at 0, so the very first frame always counts as a size change and sets the
     * inference resolution.
     */
    private int mFrameHeight = 0;

    /** 缩小分辨率的帧缓冲区（用于模型推理） */
    private Frame mSmallFrame;
    /** 像素回读缓冲区 */
    private ByteBuffer mPixelReadBuf;

    /** 竖屏警告标记（避免重复记录） */
    private boolean mPortraitWarningLogged = false;

    public BackgroundBlurFilter(Context context) {
        super(context);

        mPassthroughFilter = new BaseFilter(context);
        mSegmenter = PortraitSegmenter.create(context);
        mMaskManager = new MaskTextureManager();
        mBlurRenderer = new KawaseBlurRenderer(context);

        // 设置回调
        mSegmenter.setOnMaskReadyListener((mask, tag, posStamp) -> {
            // Forwards each mask with its tag and stamp to the mask manager; renderFrame picks it
            // up through updateTexture.
            mMaskManager.submitMask(mask, tag, posStamp);
        });

        // Read once here from backgroundBlurParams/performanceLevel, with 3 passed as the
        // fallback; nothing else sets the level later.
        mPerformanceLevel = EngineParametersGetter.getInt(
                new String[]{"backgroundBlurParams", "performanceLevel"},
                3,
                3);
        Logger.i(TAG, "BackgroundBlurFilter created, performanceLevel: " + mPerformanceLevel);
    }

    /**
     * 初始化模型
     */
    public void initModel() {
        // Inference is queued only after the segmenter reports ready, which renderFrame checks
        // each frame.
        mSegmenter.initModel();
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Frees the segmenter, the mask manager and the blur framebuffers and program before the
        // base filter's own resources.
        mSegmenter.release();
        mMaskManager.release();
        mBlurRenderer.release();

        if (mPassthroughFilter != null) {
            mPassthroughFilter.release();
            mPassthroughFilter = null;
        }

        mSmallFrame = null;
        mPixelReadBuf = null;

        super.release();
    }

    /**
     * 当GLProgram创建时，获取遮罩和模糊纹理的uniform位置
     */
    @Override
    public void onProgramCreated(int program) {
        super.onProgramCreated(program);

        // A location is -1 when the shader lacks that uniform; the mask binding in renderFrame
        // checks for this.
        mMaskTextureLoc = GLES20.glGetUniformLocation(program, "maskTexture");
        mBlurredTextureLoc = GLES20.glGetUniformLocation(program, "blurredTexture");
    }

    /**
     * 绑定滤镜特有的GL值（此处不需要）
     */
    @Override
    public void onBindGlslValue(int textureUnit, int hTexMatrix, int hMVPMatrix, FloatBuffer vertexBuf, FloatBuffer textureCoordBuf) {
    }

    /**
     * 激活滤镜，重置遮罩缓存以避免陈旧数据
     */
    @Override
    public void active() {
        super.active();
        // Restarting the count means the first inference after activation is queued on frame
        // mProcessInterval.
        mFrameCount = 0;
        mMaskManager.resetToDefault();
    }

    /**
     * 获取片段着色器
     */
    @Override
    public int getFragmentShaderResId() {
        return R.raw.fragment_filter_background_blur;
    }

    @Override
    public Frame renderFrame(Frame frame) {
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();

        // 帧尺寸变化
        if (mFrameWidth != frameWidth || mFrameHeight != frameHeight) {
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;

            // 竖屏时记录错误（只记录一次）
            if (frameHeight > frameWidth && !mPortraitWarningLogged) {
                Logger.e(TAG, String.format("Portrait mode detected but not supported: frame size %dx%d, forcing landscape processing", frameWidth, frameHeight));
                mPortraitWarningLogged = true;
            }

            // 根据档位更新推理分辨率
            updateSegmentationResolution();
            // Blur framebuffers sized for the old frame are released, and the next blur allocates
            // them at the new size.
            mBlurRenderer.onSizeChanged();
        }
        mFrameCount++;

        // 每N帧提交一次推理
        if (mSegmenter.isModelReady() && mFrameCount % mProcessInterval == 0) {
            queueSegmentation(frame);
        }

        // 更新遮罩纹理
        mMaskManager.updateTexture();

        // 没有遮罩时直接透传
        if (!mMaskManager.hasReceivedMask()) {
            // The input frame is returned as is, so its lock passes downstream instead of being
            // released here.
            return frame;
        }

        // 1. 对整帧执行Kawase Blur
        int blurredTexId = mBlurRenderer.blur(
                frame.getTexId(),
                frameWidth,
                frameHeight,
                mKawaseIterations,
                mTexMat,
                mMVPMatrix
        );

        // 2. 合成输出：原始帧、模糊帧与遮罩
        Frame outputFrame = getOutputFrame(frameWidth, frameHeight);
        outputFrame.bind();
        // The viewport is set again because the blur passes and queueSegmentation draw into other
        // framebuffers first.
        GLES20.glViewport(0, 0, frameWidth, frameHeight);

        GLES20.glUseProgram(mFilterProgram);

        FloatBuffer vertexBuffer = FrameBufferCache.getInstance().getVertexBuffer();
        FloatBuffer textureCoordBuffer = FrameBufferCache.getInstance().getTexCoordBuffer();

        // textureUnit 0: 原始Frame纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frame.getTexId());
        GLES20.glUniform1i(uTextureLocation, 0);

        // textureUnit 1: 模糊纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurredTexId);
        GLES20.glUniform1i(mBlurredTextureLoc, 1);

        // textureUnit 2: 遮罩纹理
        int maskTexId = mMaskManager.getMaskTextureId();
        // If there is no mask texture yet, or the shader has no maskTexture uniform, unit 2 is
        // left as it was.
        if (maskTexId != 0 && mMaskTextureLoc >= 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexId);
            GLES20.glUniform1i(mMaskTextureLoc, 2);
        }

        GLES20.glEnableVertexAttribArray(aPositionLocation);
        // Each vertex is two floats, so the stride is 2 * 4 = 8 bytes for both attributes.
        GLES20.glVertexAttribPointer(aPositionLocation, 2, GLES20.GL_FLOAT, false,
                2 * 4, vertexBuffer);

        GLES20.glEnableVertexAttribArray(aTexCoordLocation);
        GLES20.glVertexAttribPointer(aTexCoordLocation, 2, GLES20.GL_FLOAT, false,
                2 * 4, textureCoordBuffer);

        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, mTexMat, 0);
        GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mMVPMatrix, 0);

        // Four vertices drawn as a triangle strip cover the whole output quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        outputFrame.unbind();
        // The input is unlocked once its texture has been drawn, since the output frame replaces
        // it downstream.
        frame.unLock();

        // Timestamp, camera delay and data are copied so downstream stages treat the output as the
        // same frame.
        outputFrame.timeStampNs = frame.timeStampNs;
        outputFrame.setCameraDelay(frame.getCameraDelay());
        outputFrame.data = frame.data;

        return outputFrame;
    }

    /**
     * 提交推理
     */
    private void queueSegmentation(Frame frame) {
        // 使用当前档位对应的推理分辨率
        int smallWidth = mSegInputWidth;
        int smallHeight = mSegInputHeight;

        // 初始化或更新像素缓冲区
        if (mSmallFrame == null ||
                mSmallFrame.getWidth() != smallWidth ||
                mSmallFrame.getHeight() != smallHeight) {
            // Reallocated on first use or when the level's size differs;
            // updateSegmentationResolution nulls both to force this. The buffer holds 4 bytes per
            // RGBA pixel, so 256x144 needs 147,456 bytes.
            mSmallFrame = getOutputFrame(smallWidth, smallHeight);
            mPixelReadBuf = ByteBuffer.allocateDirect(smallWidth * smallHeight * 4);
        }

        // 缩放输入纹理到小尺寸帧缓冲区
        mSmallFrame.bind();
        GLES20.glViewport(0, 0, smallWidth, smallHeight);
        // Drawing the full frame into the small framebuffer downsamples it to the inference size.
        mPassthroughFilter.draw(frame.getTexId(), FrameBufferCache.getInstance().getVertexBuffer(),
                FrameBufferCache.getInstance().getTexCoordBuffer());

        // 读取缩放后的像素
        mPixelReadBuf.clear();
        // Pixels are read while the small frame is still bound; rewind then puts the position back
        // to 0 for the segmenter.
        GLES20.glReadPixels(0, 0, smallWidth, smallHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelReadBuf);
        mPixelReadBuf.rewind();

        mSmallFrame.unbind();

        // 恢复viewport
        GLES20.glViewport(0, 0, mFrameWidth, mFrameHeight);

        // 提交推理
        mSegmenter.submitBitmap(mPixelReadBuf, smallWidth, smallHeight);
    }

    /**
     * 根据档位更新推理分辨率和间隔
     */
    private void updateSegmentationResolution() {
        int width, height, interval;
        // Levels 1, 2, 4 and 5 have fixed settings, and any other value, including 3, gives
        // 256x144 every 4 frames; every size is 16:9.
        switch (mPerformanceLevel) {
            case 1:
                width = 128; height = 72; interval = 7;
                break;
            case 2:
                width = 192; height = 108; interval = 5;
                break;
            case 4:
                width = 320; height = 180; interval = 3;
                break;
            case 5:
                width = 384; height = 216; interval = 2;
                break;
            default:
                width = 256; height = 144; interval = 4;
                break;
        }
        // The interval is always applied, but buffers are dropped only if the size actually
        // changes.
        mProcessInterval = interval;

        // 只在分辨率变化时重置缓冲区
        if (mSegInputWidth != width || mSegInputHeight != height) {
            mSegInputWidth = width;
            mSegInputHeight = height;
            mSmallFrame = null; // 下次队列时重新创建
            mPixelReadBuf = null;
        }
    }

    /**
     * 设置模糊层级 (1-10)
     * 直接映射为Kawase迭代次数
     */
    public void setBlurLevel(int level) {
        // Clamped to 1..10, so 0 becomes 1 and 15 becomes 10; the clamped value is used directly
        // as the pass count.
        mBlurLevel = Math.max(1, Math.min(level, 10));
        mKawaseIterations = mBlurLevel;
    }
}
