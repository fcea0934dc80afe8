/*
 * Crops and pans the camera image so that the first detected face stays framed. renderFrame reads
 * face landmarks from the frame's data, turns them into a target center and zoom, and sets a
 * smoothing rate. onBindGlslValue, called during the base draw, eases the current center and zoom
 * toward those targets and writes them into the texture matrix. FOLLOW mode eases gradually and
 * keeps the crop inside the image, while FIX mode applies the config offsets and limits and jumps
 * straight to the target. Without face data the targets reset to the full, centered image.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.Matrix;

import com.bytedance.labcv.effectsdk.BefFaceInfo;
import com.vallenix.engine.render.base.Frame;

import java.nio.FloatBuffer;

public class CenterStageFilter extends BaseFilter {

    public enum CenterStageMode {
        FOLLOW,
        FIX
    }

    /**
     * faceSize divides the face-derived scale; the offsets and the two fixMode values are used
     * only in FIX mode; speed multiplies the 0.05 smoothing step.
     */
    public static class CenterStageConfig {
        public CenterStageMode mode = CenterStageMode.FOLLOW;
        public float faceSize = 0.4f;
        public float offsetX = 0.0f;
        public float offsetY = 0.0f;
        public float speed = 1.0f;
        public float fixModeEdgeRatio = 2.0f;
        public float fixModeMaxFaceRatio = 0.5f;
    }

    /**
     * Fraction of the remaining gap closed on each bind; at 0.05 a target is about 64% reached
     * after 20 frames (1 − 0.95^20).
     */
    private static float SMOOTHING_FACTOR = 0.05f;
    /**
     * Scale is the share of the source texture that stays visible: 1 shows all of it, 0.5 shows
     * half the width and half the height.
     */
    private float mCurrentScale = 1.0f;
    private float mTargetScale = 1.0f;
    private float mMinScale = 0.2f;
    private float mMaxScale = 1.0f;

    private float mCenterX = 0.5f;
    private float mCenterY = 0.5f;

    private float mTargetX = 0.5f;
    private float mTargetY = 0.5f;

    /**
     * Equals 2.5; multiplied by the normalized eye distance it gives the face-based crop scale.
     */
    private final float PERFECT_EYE_RATIO = 0.25f * 10.0f;
    private CenterStageConfig mConfig = new CenterStageConfig();
    float mEyeDistance = 1.0f;

    private boolean mTestDisplay = false;

    public CenterStageFilter(Context ctx) {
        super(ctx);
    }

    /**
     * FIX returns the face-based scale unchanged. FOLLOW takes the smaller of 10 × mEyeDistance
     * and a safe value (the larger of the given scale and the target's border clearance), clamped
     * to [0.2, 1]. E.g. target (0.7, 0.5) gives clearance 1 − 0.4 = 0.6; with a given scale of 0.3
     * the safe value is 0.6, and mEyeDistance 0.05 yields 0.5.
     */
    private float calculateOptimalScale(float calculatedScale) {
        if (mConfig.mode == CenterStageMode.FIX) {
            return calculatedScale;
        } else {
            float verticalBorderClearance = 1.0f - (Math.max(Math.abs(mTargetX - 0.5f), Math.abs(mTargetY - 0.5f)) * 2);
            float safeViewScale = Math.max(calculatedScale, verticalBorderClearance);
            float scale = PERFECT_EYE_RATIO * mEyeDistance / 0.25f;
            scale = Math.min(scale, safeViewScale);
            return Math.max(mMinScale, Math.min(mMaxScale, scale));
        }
    }

    /**
     * Limits the shift so a crop of this size stays inside the texture; scale 0.6 allows ±0.2, so
     * 0.3 becomes 0.2.
     */
    private float clampTranslation(float translate, float scale) {
        float maxTranslate = (1.0f - scale) / 2.0f;
        return Math.max(-maxTranslate, Math.min(maxTranslate, translate));
    }

    @Override
    public void onBindGlslValue(int program, int textureType, int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // Each bind moves center and scale toward the targets by the smoothing factor; with factor
        // 1 they reach them at once.
        mCenterX += (mTargetX - mCenterX) * SMOOTHING_FACTOR;
        mCenterY += (mTargetY - mCenterY) * SMOOTHING_FACTOR;
        mCurrentScale += (mTargetScale - mCurrentScale) * SMOOTHING_FACTOR;
        float mappedTranslateX = mCenterX - 0.5f;
        float mappedTranslateY = mCenterY - 0.5f;

        if (mConfig.mode == CenterStageMode.FOLLOW) {
            mappedTranslateX = clampTranslation(mappedTranslateX, mCurrentScale);
            mappedTranslateY = clampTranslation(mappedTranslateY, mCurrentScale);
        }

        // Builds uv' = (uv − 0.5) × scale + 0.5 + shift; e.g. scale 0.5 and shift 0.1 map uv 0 to
        // 0.35 and uv 1 to 0.85. The matrix is rewritten in place, so an array passed to
        // setTexMatrix is overwritten.
        Matrix.setIdentityM(mTexMat, 0);

        Matrix.translateM(mTexMat, 0, 0.5f, 0.5f, 0);
        Matrix.translateM(mTexMat, 0, mappedTranslateX, mappedTranslateY, 0);

        Matrix.scaleM(mTexMat, 0, mCurrentScale, mCurrentScale, 1);
        Matrix.translateM(mTexMat, 0, -0.5f, -0.5f, 0);

        Matrix.setIdentityM(mMVPMatrix, 0);
        // Test display draws the output at half size, moved by the same shift, instead of filling
        // the viewport.
        if (mTestDisplay) {
            Matrix.translateM(mMVPMatrix, 0, mappedTranslateX, mappedTranslateY, 0);
            Matrix.scaleM(mMVPMatrix, 0, 0.5f, 0.5f, 1);
        }

        super.onBindGlslValue(program, textureType, textureId, vertexBuffer, texCoordBuffer);
    }

    @Override
    public Frame renderFrame(Frame input) {
        // With no face data, or no faces in it, the target is the full centered image at the
        // current speed.
        if (input.data == null) {
            mTargetX = 0.5f;
            mTargetY = 0.5f;
            mTargetScale = 1.0f;
            SMOOTHING_FACTOR = 0.05f * mConfig.speed;
            return super.renderFrame(input);
        }

        BefFaceInfo faceInfo = (BefFaceInfo) input.data;
        if (faceInfo.getFace106s().length <= 0) {
            mTargetX = 0.5f;
            mTargetY = 0.5f;
            mTargetScale = 1.0f;
            SMOOTHING_FACTOR = 0.05f * mConfig.speed;
            return super.renderFrame(input);
        }

        BefFaceInfo.Face106 face = faceInfo.getFace106s()[0];
        BefFaceInfo.FaceRect faceRect = face.getRect();
        float faceYaw = face.getYaw();

        // Landmarks 74 and 77 are taken with y flipped against the frame height. Their distance is
        // divided by cos(yaw), so a 60° yaw doubles it, and then by the frame width.
        float x1 = face.getPoints_array()[74].getX();
        float y1 = input.getHeight() - face.getPoints_array()[74].getY();
        float x2 = face.getPoints_array()[77].getX();
        float y2 = input.getHeight() - face.getPoints_array()[77].getY();
        mEyeDistance = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        mEyeDistance = (float) ((float) mEyeDistance / Math.cos(faceYaw * Math.PI / 180.0f));
        mEyeDistance = mEyeDistance / (float) (input.getWidth());

        // E.g. mEyeDistance 0.1 with faceSize 0.4 gives 0.1 × 2.5 / 0.4 = 0.625.
        float baseScale = mEyeDistance * PERFECT_EYE_RATIO / mConfig.faceSize;

        // Center of the face rectangle, divided by the frame size to fall in 0..1.
        float targetX = (faceRect.getLeft() + faceRect.getRight()) / (2.0f * input.getWidth());
        float targetY = (faceRect.getTop() + faceRect.getBottom()) / (2.0f * input.getHeight());

        if (mConfig.mode == CenterStageMode.FIX) {
            targetX += mConfig.offsetX;
            targetY += mConfig.offsetY;

            // Caps the scale at fixModeMaxFaceRatio / faceSize (0.5 / 0.4 = 1.25 with defaults)
            // and keeps the center safeDistance from each edge. With defaults safeDistance is 2.5
            // × mEyeDistance, so 0.1 keeps the center within [0.25, 0.75]; the 0.5 cap pins it at
            // 0.5.
            float maxScale = mConfig.fixModeMaxFaceRatio / mConfig.faceSize;
            baseScale = Math.min(baseScale, maxScale);

            float safeDistance = Math.min(mConfig.fixModeEdgeRatio * PERFECT_EYE_RATIO * mEyeDistance / 2.0f, 0.5f);
            targetX = Math.min(1.0f - safeDistance, Math.max(safeDistance, targetX));
            targetY = Math.min(1.0f - safeDistance, Math.max(safeDistance, targetY));
        }

        mTargetX = Math.max(0.0f, Math.min(1.0f, targetX));
        mTargetY = Math.max(0.0f, Math.min(1.0f, targetY));

        // FIX applies the new target on the next bind; FOLLOW eases toward it at 0.05 × speed.
        if (mConfig.mode == CenterStageMode.FIX) {
            SMOOTHING_FACTOR = 1.0f;
        } else {
            SMOOTHING_FACTOR = 0.05f * mConfig.speed;
        }

        mTargetScale = calculateOptimalScale(baseScale);
        return super.renderFrame(input);
    }

    /**
     * Replaces the whole config by reference; the next frame reads the new values.
     */
    public void updateConfig(CenterStageConfig config) {
        this.mConfig = config;
    }

    public void setTestDisplay(boolean testDisplay) {
        this.mTestDisplay = testDisplay;
    }
}
