/*
 * Runs a multi-pass Kawase blur. Each pass samples the previous result and writes into one of two
 * framebuffers of the frame's size, alternating between them, and the last written texture is
 * returned. The GL program is built in the constructor, so the object must be created where a GL
 * context is current. Each call is timed, on the GPU with a timer query when the extension is
 * advertised and with the CPU clock otherwise, and summary stats are logged every 450 samples.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.SystemClock;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.sdk.R;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.nio.FloatBuffer;

/**
 * Kawase Blur 渲染器
 * 实现多遍Kawase模糊算法
 */
class KawaseBlurRenderer {
    private static final String TAG = "KawaseBlurRenderer";

    // EXT_disjoint_timer_query 常量
    private static final int GL_TIME_ELAPSED_EXT = 0x88BF;
    private static final int GL_GPU_DISJOINT_EXT = 0x8FBB;
    private static final int STATS_LOG_INTERVAL = 450;   // 每450次输出一次统计

    private int mProgram;
    private int mTextureLoc;
    private int mTexelSizeLoc;
    private int mIterationLoc;
    private int mPositionLoc;
    private int mTexCoordLoc;
    private int mTexMatLoc;
    private int mMVPMatrixLoc;

    // Ping/Pong FBO 用于迭代渲染
    private Frame mPingFrame;
    /**
     * Allocated and released as a pair; pass i writes to ping when i is even and to pong when it
     * is odd.
     */
    private Frame mPongFrame;

    // 计时相关
    private int mQueryId;
    private boolean mTimerQuerySupported;
    private long mLastElapsedMs;
    private long mTotalTime;
    /**
     * Starts at Long.MAX_VALUE so the first sample becomes the minimum.
     */
    private long mMinTime = Long.MAX_VALUE;
    private long mMaxTime;
    private int mBlurCount;
    private int mLastIterations;

    /**
     * 构造函数
     */
    public KawaseBlurRenderer(Context context) {
        // The source flag is passed to createProgram as its high-precision switch.
        boolean enableHighpFrag = LiveEngine.getSourceFlag("enableHighpInGL20250905");
        String vertexShader = GlUtils.readTextFromRawResource(context, R.raw.vertex_shader_texmat);
        String fragmentShader = GlUtils.readTextFromRawResource(context, R.raw.fragment_filter_kawase_blur);

        mProgram = GlUtils.createProgram(vertexShader, fragmentShader, enableHighpFrag);
        mTextureLoc = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
        mTexelSizeLoc = GLES20.glGetUniformLocation(mProgram, "texelSize");
        mIterationLoc = GLES20.glGetUniformLocation(mProgram, "iteration");
        mPositionLoc = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordLoc = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        mTexMatLoc = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        mMVPMatrixLoc = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");

        // 检测并初始化 GPU 计时器查询
        initTimerQuery();
    }

    /**
     * Reads the query begun on the previous blur call, since the same query id is reused. If that
     * result is not available yet, or a disjoint event occurred, no sample is recorded for that
     * call.
     */
    private void collectQueryResult(int iterations) {
        if (!mTimerQuerySupported || mQueryId == 0) {
            return;
        }
        int[] available = new int[1];
        GLES30.glGetQueryObjectuiv(mQueryId, GLES30.GL_QUERY_RESULT_AVAILABLE, available, 0);
        if (available[0] == 1) {
            int[] disjoint = new int[1];
            GLES20.glGetIntegerv(GL_GPU_DISJOINT_EXT, disjoint, 0);
            if (disjoint[0] == 0) {
                int[] result = new int[1];
                GLES30.glGetQueryObjectuiv(mQueryId, GLES30.GL_QUERY_RESULT, result, 0);
                // The nanosecond count arrives in a signed int. Masking with 0xFFFFFFFFL reads it
                // as unsigned before dividing down to milliseconds; for example, 2,500,000 ns
                // becomes 2 ms because integer division truncates.
                mLastElapsedMs = (result[0] & 0xFFFFFFFFL) / 1_000_000;
                mLastIterations = iterations;
                mTotalTime += mLastElapsedMs;
                mMinTime = Math.min(mMinTime, mLastElapsedMs);
                mMaxTime = Math.max(mMaxTime, mLastElapsedMs);
                mBlurCount++;
                logStats();
            }
        }
    }

    /**
     * 执行Kawase Blur处理
     *
     * @param sourceTexId 源纹理ID
     * @param width       纹理宽度
     * @param height      纹理高度
     * @param iterations  迭代次数
     * @param texMat      纹理变换矩阵
     * @param mvpMat      MVP矩阵
     * @return 输出纹理ID
     */
    public int blur(int sourceTexId, int width, int height, int iterations,
                    float[] texMat, float[] mvpMat) {
        // This must come before glBeginQuery, which restarts the same query id and would discard
        // the pending result.
        collectQueryResult(iterations);

        boolean queryStarted = false;
        if (mTimerQuerySupported && mQueryId != 0) {
            GLES30.glBeginQuery(GL_TIME_ELAPSED_EXT, mQueryId);
            queryStarted = true;
        }
        long startTime = SystemClock.elapsedRealtime();

        ensureFBO(width, height);

        // 获取顶点缓冲
        java.nio.FloatBuffer vertexBuffer = FrameBufferCache.getInstance().getVertexBuffer();
        java.nio.FloatBuffer textureCoordBuffer = FrameBufferCache.getInstance().getTexCoordBuffer();

        // 设置通用GL状态
        GLES20.glUseProgram(mProgram);
        GLES20.glEnableVertexAttribArray(mPositionLoc);
        GLES20.glVertexAttribPointer(mPositionLoc, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordLoc);
        GLES20.glVertexAttribPointer(mTexCoordLoc, 2, GLES20.GL_FLOAT, false, 2 * 4, textureCoordBuffer);
        GLES20.glUniformMatrix4fv(mTexMatLoc, 1, false, texMat, 0);
        GLES20.glUniformMatrix4fv(mMVPMatrixLoc, 1, false, mvpMat, 0);

        // texelSize 不变，提到循环外
        GLES20.glUniform2f(mTexelSizeLoc, 1.0f / width, 1.0f / height);

        // With 0 iterations the loop is skipped and the source texture id is returned unchanged.
        int currentTexId = sourceTexId;

        // 多次迭代模糊
        for (int i = 0; i < iterations; i++) {
            // 交替使用ping/pong FBO
            Frame targetFrame = (i % 2 == 0) ? mPingFrame : mPongFrame;
            // Each pass reads what the previous pass wrote, so a pass never reads and writes the
            // same texture; with 3 iterations the order is ping, pong, ping, and ping's texture is
            // returned.
            targetFrame.bind();
            GLES20.glViewport(0, 0, width, height);

            // 绑定输入纹理
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentTexId);
            GLES20.glUniform1i(mTextureLoc, 0);
            // Besides the input texture, the pass number is the only uniform that changes from
            // pass to pass.
            GLES20.glUniform1f(mIterationLoc, (float) i);

            // 绘制
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            targetFrame.unbind();
            currentTexId = targetFrame.getTexId();
        }

        if (queryStarted) {
            GLES30.glEndQuery(GL_TIME_ELAPSED_EXT);
        }
        // Measures the wall time spent issuing the passes on this thread, since no GPU query is
        // available.
        if (!mTimerQuerySupported) {
            // Fallback: CPU timing
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            mLastElapsedMs = elapsed;
            mLastIterations = iterations;
            mTotalTime += elapsed;
            mMinTime = Math.min(mMinTime, elapsed);
            mMaxTime = Math.max(mMaxTime, elapsed);
            mBlurCount++;
            logStats();
        }

        return currentTexId;
    }

    /**
     * 确保ping/pong FBO已分配
     */
    private void ensureFBO(int width, int height) {
        // The existing pair is kept while the size matches; only ping is checked because both are
        // always allocated together.
        if (mPingFrame != null &&
                mPingFrame.getWidth() == width && mPingFrame.getHeight() == height) {
            return;
        }

        // On the first call or a size change, the old pair is unlocked before a new pair is taken
        // from the cache.
        releaseFBO();

        mPingFrame = FrameBufferCache.getInstance().getFrameBuffer(width, height);
        mPingFrame.lock();

        mPongFrame = FrameBufferCache.getInstance().getFrameBuffer(width, height);
        mPongFrame.lock();
    }

    /**
     * 尺寸变化时调用
     */
    public void onSizeChanged() {
        // Only drops the framebuffers; the next blur call allocates them at the new size.
        releaseFBO();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mTimerQuerySupported && mQueryId != 0) {
            GLES30.glDeleteQueries(1, new int[]{mQueryId}, 0);
            mQueryId = 0;
        }
        releaseFBO();
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    /**
     * Repeated calls do nothing once both references are null.
     */
    private void releaseFBO() {
        if (mPingFrame != null) {
            mPingFrame.unLock();
            mPingFrame = null;
        }
        if (mPongFrame != null) {
            mPongFrame.unLock();
            mPongFrame = null;
        }
    }

    private void initTimerQuery() {
        // A null extension string counts as unsupported, which selects CPU timing.
        String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
        mTimerQuerySupported = extensions != null && extensions.contains("GL_EXT_disjoint_timer_query");
        if (mTimerQuerySupported) {
            int[] queries = new int[1];
            GLES30.glGenQueries(1, queries, 0);
            mQueryId = queries[0];
            Logger.i(TAG, "GL_EXT_disjoint_timer_query supported, GPU timing enabled");
        } else {
            mQueryId = 0;
            Logger.w(TAG, "GL_EXT_disjoint_timer_query not supported, fallback to CPU timing");
        }
    }

    private void logStats() {
        // Called only after mBlurCount is incremented, so it is never 0 here; logging happens at
        // counts 450, 900 and so on, and avg is the total milliseconds over all samples so far.
        if (mBlurCount % STATS_LOG_INTERVAL == 0) {
            float avg = (float) mTotalTime / mBlurCount;
            Logger.i(TAG, String.format("[%s] Blur #%d: %dms (avg=%.1f, min=%d, max=%d, iter=%d)",
                    mTimerQuerySupported ? "GPU" : "CPU",
                    mBlurCount, mLastElapsedMs, avg, mMinTime, mMaxTime, mLastIterations));
        }
    }
}
