/*
 * Draws a texture through a GLES 2.0 shader program into an output frame and keeps a running
 * average of how long each frame takes. A program is built from raw-resource or string shaders,
 * and onProgramCreated then caches the uniform and attribute locations that onBindGlslValue fills
 * before each draw. The draw overloads bind the program and those values, then issue one
 * four-vertex triangle strip, using the shared FrameBufferCache quad buffers when none are given.
 * renderFrame drives this once per frame and adds its elapsed time to counters that getDelayAvg
 * drains. All GL calls need a current GL context on the rendering thread.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.sdk.R;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.nio.FloatBuffer;

public class BaseFilter extends RenderChain {
    private static final String TAG = "BaseFilter";

    protected int mFilterProgram;

    protected int uTextureLocation;
    protected int aPositionLocation;
    protected int aTexCoordLocation;
    protected int uTexMatrixLoc;
    protected int uMVPMatrixLoc;

    protected float[] mTexMat;
    protected float[] mMVPMatrix;

    /**
     * Accumulated renderFrame time in milliseconds and the number of frames it covers; both are
     * changed under timeLock.
     */
    private int sumDelay = 0;
    private int frameCount = 0;
    private Object timeLock = new Object();
    /**
     * Once sumDelay reaches this many milliseconds, the next renderFrame clears both counters
     * before adding its own time.
     */
    private final int delayMax = 1000000;

    private boolean mIsHighp = false;

    public BaseFilter(Context ctx) {
        // Chooses whether GlUtils builds the programs with high precision; it is read once here,
        // so every program this instance builds later uses the same setting.
        mIsHighp = LiveEngine.getSourceFlag("enableHighpInGL20250905");

        mMVPMatrix = new float[16];
        android.opengl.Matrix.setIdentityM(mMVPMatrix, 0);
        mTexMat = new float[16];
        android.opengl.Matrix.setIdentityM(mTexMat, 0);

        // With a null context no program is built, and mFilterProgram stays 0 until one of the
        // createProgram overloads is called.
        if (null != ctx) {
            createProgram(ctx);
        }
    }

    public void createProgram(Context ctx) {
        mFilterProgram = createProgram(ctx, getVertexShaderResId(), getFragmentShaderResId());
    }

    /**
     * Pairs the shared texture-matrix vertex shader with fragment shader source supplied by the
     * caller.
     */
    public void createProgram(Context ctx, String fragShader) {
        String vertexShader = GlUtils.readTextFromRawResource(ctx, R.raw.vertex_shader_texmat);
        mFilterProgram = createProgram(vertexShader, fragShader);
    }

    public int createProgram(String vertexShader, String fragmentShader) {
        int program = GlUtils.createProgram(vertexShader, fragmentShader, mIsHighp);
        onProgramCreated(program);
        return program;
    }

    public int createProgram(Context ctx, int vertexShaderResId, int fragmentShaderResId) {
        int program = GlUtils.createProgram(ctx, vertexShaderResId, fragmentShaderResId, mIsHighp);
        onProgramCreated(program);
        return program;
    }

    /**
     * Looks up the shader's named inputs in the new program; GL returns -1 for any name the
     * program does not contain.
     */
    public void onProgramCreated(int program) {
        this.uTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        this.aPositionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        this.aTexCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        this.uTexMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
        this.uMVPMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    }

    /**
     * Subclasses override these two ids to swap shaders; createProgram(Context) reads them.
     */
    public int getVertexShaderResId() {
        return R.raw.vertex_shader_texmat;
    }

    public int getFragmentShaderResId() {
        return R.raw.fragment_shader_base;
    }

    public void onBindGlslValue(int program, int textureType, int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Bind the texture to this unit.
        GLES20.glBindTexture(textureType, textureId);
        // Set the sampler texture unit to our fboTexture unit.
        GLES20.glUniform1i(uTextureLocation, 0);

        // position
        GLES20.glEnableVertexAttribArray(aPositionLocation);
        // Each vertex is two floats, so the stride is 2 × 4 bytes = 8; each buffer must hold the
        // four vertices of the strip.
        GLES20.glVertexAttribPointer(aPositionLocation, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        // texture
        GLES20.glEnableVertexAttribArray(aTexCoordLocation);
        GLES20.glVertexAttribPointer(aTexCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);

        // Both matrices are uploaded on every bind, so changes made through the setters show on
        // the next draw.
        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, mTexMat, 0);
        GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mMVPMatrix, 0);
    }

    public void draw(int texId, int x, int y, int width, int height, FloatBuffer vertexBuffer, FloatBuffer uvBuffer) {
        GLES20.glUseProgram(mFilterProgram);
        onBindGlslValue(mFilterProgram, GLES20.GL_TEXTURE_2D, texId, vertexBuffer, uvBuffer);

        // Only this overload sets the viewport; the overload without a rectangle draws into
        // whatever viewport is current.
        GLES20.glViewport(x, y, width, height);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void draw(int texId, FloatBuffer vertexBuffer, FloatBuffer uvBuffer) {
        GLES20.glUseProgram(mFilterProgram);
        onBindGlslValue(mFilterProgram, GLES20.GL_TEXTURE_2D, texId, vertexBuffer, uvBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void draw(int texId, int x, int y, int width, int height) {
        draw(texId, x, y, width, height, FrameBufferCache.getInstance().getVertexBuffer(), FrameBufferCache.getInstance().getTexCoordBuffer());
    }

    public void draw(int texId) {
        draw(texId, FrameBufferCache.getInstance().getVertexBuffer(), FrameBufferCache.getInstance().getTexCoordBuffer());
    }

    /**
     * Render a frame, must be in gl thread
     * @param input input
     * @return  output
     */
    @Override
    public Frame renderFrame(Frame input) {
        // Milliseconds since boot mark the start of the draw for the delay statistics.
        long startTimeMillis = SystemClock.elapsedRealtime();
        Frame output = getOutputFrame(input.getWidth() , input.getHeight());
        output.bind();

        draw(input.getTexId(), 0, 0, input.getWidth(), input.getHeight());

        output.unbind();
        // The input is unlocked once its texture has been drawn, and its timestamp and camera
        // delay are copied so the output carries the source frame's values.
        input.unLock();
        output.timeStampNs = input.timeStampNs;
        output.setCameraDelay(input.getCameraDelay());

        synchronized (timeLock) {
            if (sumDelay >= delayMax) {
                sumDelay = 0;
                frameCount = 0;
            }
            // The elapsed time is cast to int; e.g. after 10 frames totalling 40 ms, a 3 ms draw
            // leaves sumDelay 43 and frameCount 11.
            sumDelay += (int) (SystemClock.elapsedRealtime() - startTimeMillis);
            frameCount++;
        }

        return output;
    }

    /**
     * Returns the mean draw time in whole milliseconds since the last call and resets both
     * counters, e.g. 43 ms over 11 frames gives 3; returns 0 when no frame was counted.
     */
    public int getDelayAvg() {
        if (frameCount == 0) {
            Logger.e(TAG, "BaseFilter.getDelayAvg no frameCount");
            return 0;
        } else {
            synchronized (timeLock) {
                int avg = sumDelay / frameCount;
                sumDelay = 0;
                frameCount = 0;
                return avg;
            }
        }
    }

    /**
     * Stores the caller's array itself, so later edits to it by either side change what is
     * uploaded.
     */
    public void setMVPMatrix(float[] mvpMatrix) {
        mMVPMatrix = mvpMatrix;
    }

    public float[] getMVPMatrix() {
        return mMVPMatrix;
    }

    public void setTexMatrix(float[] texMatrix) {
        mTexMat = texMatrix;
    }

    public float[] getTexMatrix() {
        return mTexMat;
    }

    @Override
    public void release() {
        GLES20.glDeleteProgram(mFilterProgram);
    }

    /**
     * Deletes the current program before building the replacement, whose locations are refreshed
     * through onProgramCreated.
     */
    public void resetProgram(String vertexShader, String fragmentShader) {
        release();
        mFilterProgram = createProgram(vertexShader, fragmentShader);
    }
}
