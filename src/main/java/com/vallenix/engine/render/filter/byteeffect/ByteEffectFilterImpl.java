/*
 * Applies face beautification, reshaping, stickers, a color filter and a virtual background to
 * each frame through the effect SDK's RenderManager, and reports face detection, face presence and
 * concentration results. renderFrame drives the work: it lazily initializes the RenderManager once
 * resources are ready, copies the input texture into an intermediate frame, processes it into an
 * output texture and draws that into the output frame. Effect setters cache their values and apply
 * them at once only after initialization, so initBeauty can replay the cached values when init
 * succeeds later. Each processed frame's face result is stored in mFaceResult, converted by
 * getFaceDetectResult and posted to the main thread for the registered callback.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.labcv.effectsdk.BefFaceInfo;
import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.bytedance.labcv.effectsdk.RenderManager;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.OrientationManager;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.FaceCheckCallback;
import com.vallenix.engine.sdk.api.FaceDetectCallback;
import com.vallenix.engine.sdk.api.FaceDetectResult;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.impl.LarkV2Impl;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ByteEffectFilterImpl extends ByteEffectFilter {
    private static final String TAG = "beauty";

    /**
     * Per-frame cost timers drained by statisticByteEffectInfo; the render timer spans all of
     * renderFrame, the face-detect timer only the copy, process and output draw of a frame whose
     * processing succeeded.
     */
    private TimeCostTool mRenderTimeCostTool;
    private TimeCostTool mFaceDetecTimeCostTool;

    /**
     * Cached effect values that initBeauty pushes to the RenderManager when init succeeds after
     * the setters were called; all start at 0 except mFilterDegree.
     */
    private float mCheekDegree = 0f;
    private float mEyeDegree = 0f;
    private float mSmoothDegree = 0f;
    private float mWhitenDegree = 0f;
    private float mSharpDegree = 0f;
    /**
     * Color filter intensity; nothing in this class assigns it after construction, so
     * setColorFilter and initBeauty always apply this value.
     */
    private float mFilterDegree = 0.4f;
    private String mStickerPath = "";
    private String mColorFilterPath = "";
    private String mVirtualBackgroundPath = "";
    /**
     * Node names are appended to the compose directory to form composer node paths; the beauty
     * node takes smooth, whiten and sharp, the reshape node the overall and eye deform values.
     */
    private String mBeautyNode = "beauty_Android_lite";
    private String mReshapeNode = "reshape_lite";
    private String mVirtualBackgroundKey = "BCCustomBackground";
    /**
     * mIsInitialized becomes true only when RenderManager init and initBeauty both succeed;
     * mInitChecked stops further init attempts once any final outcome, success or failure, is
     * reached.
     */
    private boolean mIsInitialized = false;
    private boolean mInitChecked = false;
    /**
     * Cleared after the first frame processed while initialized, so a processTexture failure on
     * that frame is not reported.
     */
    private boolean mFirstFrame = true;
    private Context mContext;

    private RenderManager mRenderManager;
    private ByteEffectFilter.ByteEffectCallback mCallback;

    /**
     * Intermediate framebuffer the input texture is drawn into; processTexture reads from its
     * texture, not from the input frame.
     */
    private Frame mBeautyInFrame;

    private OrientationManager orientationManager;

    private boolean mEnableVirtualBackground = false;

    private BefFaceInfo mFaceResult;

    private ByteBuffer buffer;
    private boolean saveImage = true;

    private int sumDelay = 0;
    private int frameCount = 0;
    private final int statisticFrameNum = 1000;
    /**
     * Latest orientation from the listener; renderFrame maps 180 to CLOCKWISE_ROTATE_0 and every
     * other value to CLOCKWISE_ROTATE_180.
     */
    private int curOrientation = 0;
    /**
     * mRetried limits the license-failure retry to one attempt; mFlagDisableInstantRetry, read
     * from a source flag at construction, turns that retry off.
     */
    private boolean mRetried = false;
    private boolean mFlagDisableInstantRetry = false;

    /**
     * Output texture of processTexture; 0 means not yet allocated. It is created once at the first
     * initialized frame's size and deleted in release.
     */
    private int mBeautyOutTex = 0;

    private FaceDetectCallback mFaceDetectCallback;
    private boolean mErrorNotified = false;

    private ConcentrationCallback mConcentrationCallback = null;
    private boolean mOpenConcentrationCheck = false;
    /**
     * Last value returned by the concentration detector; reset to 0 on start and stop, and the
     * callback fires only when a new value differs, reporting true for 1.
     */
    private int mConcentrationState = 0;
    private ConcentrationDetector detector;


    public ByteEffectFilterImpl(Context context, ByteEffectFilter.ByteEffectCallback callback) {
        super(context);
        mContext = context.getApplicationContext();

        mRenderManager = new RenderManager();
        // The native library is loaded here, before checkInitRenderManager calls init on the first
        // frame.
        RenderManager.loadLib();

        mCallback = callback;

        orientationManager = new OrientationManager(mContext);
        // The listener only records the value; renderFrame reads it on each frame to pick the
        // rotation.
        orientationManager.setOrientationListener(new OrientationManager.IOrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                curOrientation = orientation;
            }
        });
        orientationManager.enable();

        mRenderTimeCostTool = new TimeCostTool(null);
        mFaceDetecTimeCostTool = new TimeCostTool(null);

        mFlagDisableInstantRetry = LiveEngine.getSourceFlag("disableInstantRetry");
    }

    private void beautyRenderTimeRecordStart() {
        if (mRenderTimeCostTool != null) {
            mRenderTimeCostTool.timeCostStart();
        }
    }

    private void beautyRenderTimeRecordEnd() {
        if (mRenderTimeCostTool != null) {
            mRenderTimeCostTool.timeCostEnd();
        }
    }

    private void faceDetecTimeRecordStart() {
        if (mFaceDetecTimeCostTool != null) {
            mFaceDetecTimeCostTool.timeCostStart();
        }
    }

    private void faceDetecTimeRecordEnd() {
        if (mFaceDetecTimeCostTool != null) {
            mFaceDetecTimeCostTool.timeCostEnd();
        }
    }

    /**
     * Reports at most one error per instance. A processing failure on the first frame rendered
     * after init is not reported.
     */
    private void notifyError(int error) {
        if (mErrorNotified) {
            return;
        }
        mCallback.onByteEffectError(error);
        mErrorNotified = true;
    }

    /**
     * Called on every frame and returns at once while resources are not ready. Success sets
     * mIsInitialized and fires onByteEffectReady; a composer setup failure marks resources not
     * ready, releases and reports; a -1 result re-prepares resources and returns without setting
     * mInitChecked, so later frames try init again; any other code releases and reports it.
     */
    private void checkInitRenderManager(int width, int height) {
        if (mInitChecked || mIsInitialized || !ResourceHelper.isResourceReady(mContext)) {
            return;
        }

        String resourceDir = ResourceHelper.getModelDir();
        int ret = mRenderManager.init(mContext, resourceDir, ResourceHelper.getLicensePath(), false, 0);
        Log.e(TAG, "init beauty:" + ret);
        if (ret == 0) {
            if (!initBeauty()) {
                ResourceHelper.setResourceReady(mContext, false);
                mRenderManager.release();
                // ret is 0 on this path, so a composer setup failure is reported as error 0.
                notifyError(ret);
            } else {
                mIsInitialized = true;
                if (mCallback != null) {
                    mCallback.onByteEffectReady();
                }
            }
        } else {
            if (ret == -1) {
                // 说明授权文件出问题了，重新准备资源并重试一次
                ResourceHelper.setResourceReady(mContext, false);
                // A second -1, or any -1 while the retry flag is set, falls through to release and
                // report.
                if (!mFlagDisableInstantRetry && !mRetried) {
                    ResourceHelper.asyncPrepareBeautyResources(mContext);
                    mRetried = true;
                    mRenderManager.release();
                    Logger.e(TAG, "check failed with error -1, retry once");
                    return;
                }
            }
            mRenderManager.release();
            notifyError(ret);
            Logger.i(TAG, "ByteEffectFilter.checkInitRenderManager, license check failure, error code: " + ret);
        }
        // Reached by every outcome except the retry return, so after this, init is not attempted
        // again.
        mInitChecked = true;
        Logger.i(TAG, "ByteEffectFilter.checkInitRenderManager");
    }

    /**
     * Returns false if the compose path is missing or setComposerNodes fails; otherwise it pushes
     * every cached value, so setters called before init take effect here.
     */
    private boolean initBeauty() {
        String composePath = ResourceHelper.getComposePath();
        if (composePath == null || composePath.isEmpty()) {
            return false;
        }

        // Both nodes go in one setComposerNodes call, beauty first, reshape second.
        String[] nodes = new String[2];
        nodes[0] = composePath + mBeautyNode;
        nodes[1] = composePath + mReshapeNode;
        int ret = mRenderManager.setComposerNodes(nodes);
        if (ret != 0) {
            return false;
        }

        mRenderManager.updateComposerNodes(composePath + mBeautyNode, "smooth", mSmoothDegree);
        mRenderManager.updateComposerNodes(composePath + mBeautyNode, "whiten", mWhitenDegree);
        mRenderManager.updateComposerNodes(composePath + mBeautyNode, "sharp", mSharpDegree);
        mRenderManager.updateComposerNodes(composePath + mReshapeNode, "Internal_Deform_Overall", mCheekDegree);
        mRenderManager.updateComposerNodes(composePath + mReshapeNode, "Internal_Deform_Eye", mEyeDegree);

        mRenderManager.setSticker(mStickerPath);
        mRenderManager.setFilter(mColorFilterPath);
        mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.Filter.getId(), mFilterDegree);

        // Issued after the user sticker, so the matting sticker is the last setSticker call when
        // virtual background is on; the cached resource path goes in under mVirtualBackgroundKey.
        if (mEnableVirtualBackground && mVirtualBackgroundPath != null) {
            String bg = ResourceHelper.getVirtualBackgroundPath() + "matting_bg";
            mRenderManager.setSticker(bg);
            mRenderManager.setRenderCacheTexture(mVirtualBackgroundKey, mVirtualBackgroundPath);
        }
        return true;
    }

    /**
     * Uses only the first makeup resource found and sets lip and blusher intensities to 0.
     */
    private void initMakeup() {
        File[] makeUpResource = ResourceHelper.getMakeUpResource();
        if (makeUpResource != null && makeUpResource.length > 0) {
            mRenderManager.setMakeUp(makeUpResource[0].getAbsolutePath());
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.MakeUpLip.getId(), 0f);
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.MakeUpBlusher.getId(), 0f);
        }
    }

    /**
     * The RenderManager is released only if init succeeded, because every failed init path already
     * released it. Texture deletion needs the GL context that created the texture to be current.
     */
    @Override
    public void release() {
        super.release();
        if (mIsInitialized) {
            mRenderManager.release();
        }
        if (mBeautyOutTex != 0) {
            GLES20.glDeleteTextures(1, new int[]{mBeautyOutTex}, 0);
        }
        if (mBeautyInFrame != null) {
            mBeautyInFrame.release();
        }
        orientationManager.clear();
        mCallback = null;
    }

    FaceCheckCallback mFaceCheckCallback;
    boolean mOpenFaceCheck = false;

    public enum FaceCheckState {
        FACE_CHECK_STATE_UNKNOWN,
        FACE_CHECK_STATE_RECORGNIZED,
        FACE_CHECK_STATE_UNRECORGNIZED
    }

    FaceCheckState mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;

    @Override
    public Frame renderFrame(Frame inFrame) {
        // Returned unchanged when not initialized or when processing fails.
        Frame retFrame = inFrame;
        beautyRenderTimeRecordStart();
        long beginTime = SystemClock.elapsedRealtime();

        checkInitRenderManager(inFrame.getWidth(), inFrame.getHeight());
        if (mIsInitialized) {
            // Storage is allocated with null data at the first frame's size; later frames reuse
            // this texture and mBeautyInFrame as created.
            if (mBeautyOutTex == 0) {
                mBeautyOutTex = GlUtils.createTexture(GLES20.GL_TEXTURE_2D);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                        inFrame.getWidth(), inFrame.getHeight(), 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            }

            if (mBeautyInFrame == null) {
                mBeautyInFrame = new Frame(inFrame.getWidth(), inFrame.getHeight());
            }

            // Example: curOrientation 0, 90 or 270 keeps CLOCKWISE_ROTATE_180; only 180 selects
            // CLOCKWISE_ROTATE_0.
            BytedEffectConstants.Rotation BEFRotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
            if (curOrientation != 0) {
                if (curOrientation == 180) {
                    BEFRotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
                }
            }

            faceDetecTimeRecordStart();

            // Only logged; the copy and processing still go on.
            if (!GLES20.glIsTexture(inFrame.getTexId())) {
                Logger.e(TAG, "inFrame is not a texture");
            }
            mBeautyInFrame.bind();
            super.draw(inFrame.getTexId(), 0, 0, inFrame.getWidth(), inFrame.getHeight());
            mBeautyInFrame.unbind();
            boolean renderRet = mRenderManager.processTexture(mBeautyInFrame.getTexId(), mBeautyOutTex, inFrame.getWidth(), inFrame.getHeight(), BEFRotation, inFrame.timeStampNs);

            boolean isRenderSuccess = renderRet;
            if (isRenderSuccess) {
                retFrame = getOutputFrame(inFrame.getWidth(), inFrame.getHeight());
                // Cleared first, then set to faceInfo below only when at least one face is found.
                retFrame.data = null;
                retFrame.bind();
                super.draw(mBeautyOutTex, 0, 0, inFrame.getWidth(), inFrame.getHeight());
                retFrame.unbind();

                faceDetecTimeRecordEnd();

                BefFaceInfo faceInfo = mRenderManager.getFaceDetectResult();
                // Frame size and area are written before mFaceResult, since the main-thread
                // conversion posted next reads all of them.
                imageWidth = inFrame.getWidth();
                imageHeight = inFrame.getHeight();
                imageArea = inFrame.getWidth() * inFrame.getHeight();
                mFaceResult = faceInfo;
                notifyFaceResult();

                // The concentration detector runs on any non-null result, with or without faces;
                // face presence switches to recognized only when the face array is non-empty.
                if (faceInfo != null && faceInfo.getFace106s().length > 0) {
                    retFrame.data = faceInfo;
                    if(mOpenConcentrationCheck){
                        int detectRes =detector.ConcentrationDetect(faceInfo);
                        if (detectRes != mConcentrationState) {
                            mConcentrationState = detectRes;
                            mConcentrationCallback.onConcentrationStateChanged(detectRes==1);
                        }
                    }

                    // Fires only on a state change, so while checking is on the callback sees each
                    // transition once.
                    if (mOpenFaceCheck && mFaceState != FaceCheckState.FACE_CHECK_STATE_RECORGNIZED) {
                        mFaceState = FaceCheckState.FACE_CHECK_STATE_RECORGNIZED;
                        Logger.i(TAG, "onFaceStateChanged true");
                        mFaceCheckCallback.onFaceStateChanged(true);
                    }
                } else {
                    if (faceInfo != null && mOpenConcentrationCheck){
                        int detectRes =detector.ConcentrationDetect(faceInfo);
                        if (detectRes != mConcentrationState) {
                            mConcentrationState = detectRes;
                            mConcentrationCallback.onConcentrationStateChanged(detectRes==1);
                        }
                    }
                    // A null faceInfo leaves both the face check state and the concentration state
                    // untouched.
                    if (faceInfo != null && mOpenFaceCheck && mFaceState != FaceCheckState.FACE_CHECK_STATE_UNRECORGNIZED) {
                        mFaceState = FaceCheckState.FACE_CHECK_STATE_UNRECORGNIZED;
                        Logger.i(TAG, "onFaceStateChanged false");
                        mFaceCheckCallback.onFaceStateChanged(false);
                    }
                }
                // The success path calls unLock; the failure and uninitialized paths call
                // fakeUnlock instead.
                inFrame.unLock();
            } else {
                Logger.e(TAG, "processTexture failed");
                inFrame.fakeUnlock();
                if (!mFirstFrame) notifyError(-1);
            }
            mFirstFrame = false;
        } else {
            inFrame.fakeUnlock();
        }

        retFrame.timeStampNs = inFrame.timeStampNs;

        long endTime = SystemClock.elapsedRealtime();
        // Wall-clock milliseconds per frame; after 1000 frames the average is posted and both
        // counters reset, e.g. sumDelay 12345 over 1000 frames posts 12.
        sumDelay += (int) (endTime - beginTime);
        frameCount++;
        if (frameCount >= statisticFrameNum) {
            postStatisticToLark();
            sumDelay = 0;
            frameCount = 0;
        }
        beautyRenderTimeRecordEnd();

        return retFrame;
    }

    /**
     * Integer average; the frameCount check prevents division by zero.
     */
    private void postStatisticToLark() {
        if (frameCount == 0) {
            Logger.i(TAG, "ByteEffectFilter.postStatisticToLark, no frameCount");
            return;
        }
        LarkV2.ValueEntry log = new LarkV2.ValueEntry();
        log.url = "engineSDK/beautyStatistic";
        log.strValues = new HashMap<>();
        log.strValues.put("beautyDelayAvg", String.valueOf(sumDelay / frameCount));
        log.strValues.put("frameCount", String.valueOf(frameCount));
        LarkV2Impl.postValueEntry(log, LarkV2Impl.Category.ENGINE);
    }

    /**
     * Like the other setters, it applies the value immediately only after init; otherwise the
     * cached value is replayed by initBeauty.
     */
    @Override
    public void setWhitenDegree(float value) {
        if (mIsInitialized) {
            String composePath = ResourceHelper.getComposePath();
            mRenderManager.updateComposerNodes(composePath + mBeautyNode, "whiten", value);
        }
        mWhitenDegree = value;
    }

    @Override
    public void setSmoothDegree(float value) {
        if (mIsInitialized) {
            String composePath = ResourceHelper.getComposePath();
            mRenderManager.updateComposerNodes(composePath + mBeautyNode, "smooth", value);
        }
        mSmoothDegree = value;
    }

    @Override
    public void setSharpDegree(float value) {
        if (mIsInitialized) {
            String composePath = ResourceHelper.getComposePath();
            mRenderManager.updateComposerNodes(composePath + mBeautyNode, "sharp", value);
        }
        mSharpDegree = value;
    }

    /**
     * The two update return codes are only logged, and both values are cached whatever they
     * return.
     */
    @Override
    public void setReshapeDegree(float cheekDegree, float eyeDegree) {
        if (mIsInitialized) {
            String composePath = ResourceHelper.getComposePath();
            int ret_cheek = mRenderManager.updateComposerNodes(composePath + mReshapeNode, "Internal_Deform_Overall", cheekDegree);
            int ret_eye = mRenderManager.updateComposerNodes(composePath + mReshapeNode, "Internal_Deform_Eye", eyeDegree);
            Log.e(ByteEffectFilter.class.getName(), "updateReshape: ret_cheek-" + ret_cheek + ", ret_eye-" + ret_eye + ", cheek-" + cheekDegree + "|eye-" + eyeDegree);
        }
        mCheekDegree = cheekDegree;
        mEyeDegree = eyeDegree;
    }

    @Override
    public void setSticker(String resPath) {
        if (mIsInitialized) {
            mRenderManager.setSticker(resPath);
        }
        mStickerPath = resPath;
    }

    /**
     * Intensity is reapplied with mFilterDegree after each filter change.
     */
    @Override
    public void setColorFilter(String resPath) {
        if (mIsInitialized) {
            mRenderManager.setFilter(resPath);
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.Filter.getId(), mFilterDegree);
        }
        mColorFilterPath = resPath;
    }

    /**
     * State is stored before the init check so initBeauty can apply it later; disabling passes an
     * empty path to the same setSticker used for user stickers.
     */
    @Override
    public void setVirtualBackground(boolean enable, String resPath) {
        mEnableVirtualBackground = enable;
        mVirtualBackgroundPath = resPath;

        if (!mIsInitialized) {
            return;
        }

        if (enable && resPath != null) {
            String bg = ResourceHelper.getVirtualBackgroundPath() + "matting_bg";
            Logger.d(TAG, "setVirtualBackground enabled: virtualBackgroundPath=" + bg + ", resPath=" + resPath);
            mRenderManager.setSticker(bg);
            mRenderManager.setRenderCacheTexture(mVirtualBackgroundKey, resPath);
        } else {
            Logger.d(TAG, "setVirtualBackground disabled");
            mRenderManager.setSticker("");
        }
    }

    /**
     * Drains both timers and reports indices 0, 1 and 2 as max, min and average; a timer returning
     * fewer than three values is skipped.
     */
    @Override
    public void statisticByteEffectInfo() {
        if (mRenderTimeCostTool != null) {
            long[] timeCosts = mRenderTimeCostTool.getAndClearTotalCostTime();
            if (timeCosts != null && timeCosts.length >= 3) {
                HashMap<String, Long> statistics = new HashMap<>();
                statistics.put("beautyFilterRenderCostMax", timeCosts[0]);
                statistics.put("beautyFilterRenderCostMin", timeCosts[1]);
                statistics.put("beautyFilterRenderCostAvg", timeCosts[2]);
                LogInfoStatistics.OnEvent("render_beauty", statistics);
            }
        }

        if (mFaceDetecTimeCostTool != null) {
            long[] timeCosts = mFaceDetecTimeCostTool.getAndClearTotalCostTime();
            if (timeCosts != null && timeCosts.length >= 3) {
                HashMap<String, Long> statistics = new HashMap<>();
                statistics.put("facedetectCostMax", timeCosts[0]);
                statistics.put("facedetectCostMin", timeCosts[1]);
                statistics.put("facedetectCostAvg", timeCosts[2]);
                LogInfoStatistics.OnEvent("cv_facedetect", statistics);
            }

        }
    }

    /**
     * Size of the last successfully processed frame; imageArea is the divisor for faceRatio.
     */
    private int imageWidth;
    private int imageHeight;
    private int imageArea;

    /**
     * Builds a fresh result from mFaceResult on each call, or null when no face is present.
     */
    @Override
    public FaceDetectResult getFaceDetectResult() {
        if (mFaceResult == null || mFaceResult.getFace106s().length <= 0) {
            return null;
        }

        FaceDetectResult result = new FaceDetectResult();
        result.faceInfos = new FaceDetectResult.FaceInfo[mFaceResult.getFace106s().length];
        for (int faceIndex = 0; faceIndex < mFaceResult.getFace106s().length; faceIndex++) {
            FaceDetectResult.FaceInfo faceInfo = new FaceDetectResult.FaceInfo();
            faceInfo.id = mFaceResult.getFace106s()[faceIndex].getID();
            faceInfo.action = mFaceResult.getFace106s()[faceIndex].getAction();

            faceInfo.yaw = mFaceResult.getFace106s()[faceIndex].getYaw();
            faceInfo.pitch = mFaceResult.getFace106s()[faceIndex].getPitch();
            // Roll is shifted by 180 degrees, e.g. a detected roll of -10 is reported as 170.
            faceInfo.roll = mFaceResult.getFace106s()[faceIndex].getRoll() + 180f;

            faceInfo.rect = new FaceDetectResult.FaceRect(
                    mFaceResult.getFace106s()[faceIndex].getRect().getLeft(),
                    mFaceResult.getFace106s()[faceIndex].getRect().getRight(),
                    mFaceResult.getFace106s()[faceIndex].getRect().getTop(),
                    mFaceResult.getFace106s()[faceIndex].getRect().getBottom());
            faceInfo.score = mFaceResult.getFace106s()[faceIndex].getScore();
            // Face rectangle area over frame area, e.g. a 100 by 100 rectangle in a 640 by 480
            // frame gives 10000 / 307200, about 0.033.
            faceInfo.faceRatio = (float)((faceInfo.rect.right - faceInfo.rect.left) * (faceInfo.rect.bottom - faceInfo.rect.top))/imageArea;

            // 按偏航角对两眼间距离进行矫正
            float x0 = mFaceResult.getFace106s()[faceIndex].getPoints_array()[74].getX();
            float y0 = mFaceResult.getFace106s()[faceIndex].getPoints_array()[74].getY();

            float x1 = mFaceResult.getFace106s()[faceIndex].getPoints_array()[77].getX();
            float y1 = mFaceResult.getFace106s()[faceIndex].getPoints_array()[77].getY();
            // Divides the distance between landmarks 74 and 77 by cos(yaw), e.g. points (100,200)
            // and (160,200) at yaw 60 give 60 / 0.5 = 120; a cosine of exactly 0 falls back to 1
            // to avoid division by zero.
            double cosyaw = Math.cos(faceInfo.yaw * Math.PI / 180);
            if (cosyaw == 0) {
                cosyaw = 1f;
            }
            faceInfo.eyeDistance = (float)(Math.sqrt((x1 - x0)*(x1 - x0) + (y1 - y0)*(y1 - y0)) / cosyaw);
            faceInfo.picWidth = imageWidth;
            faceInfo.picHeight = imageHeight;

            // Every landmark point is copied into a new FacePoint.
            BefFaceInfo.FacePoint[] srcPoints = mFaceResult.getFace106s()[faceIndex].getPoints_array();
            faceInfo.points = new FaceDetectResult.FacePoint[srcPoints.length];
            for (int i = 0; i < srcPoints.length; i++) {
                faceInfo.points[i] = new FaceDetectResult.FacePoint(srcPoints[i].getX(), srcPoints[i].getY());
            }

            result.faceInfos[faceIndex] = faceInfo;
        }

        return result;
    }

    /**
     * The conversion runs later on the main thread from whatever mFaceResult holds then, so a
     * newer frame may already have replaced it.
     */
    public void notifyFaceResult() {
        // 把检测到的人脸信息通知出去
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FaceDetectResult faceInfos = getFaceDetectResult();
                synchronized (this) {
                    if (mFaceDetectCallback != null) {
                        mFaceDetectCallback.onFaceDetectResult(faceInfos);
                    }
                }
            }
        });
    }

    /**
     * With no callback registered, posted results are dropped.
     */
    @Override
    public void registerFaceDetectCallback(final FaceDetectCallback callback) {
        synchronized (this) {
            mFaceDetectCallback = callback;
        }
    }

    /**
     * Returns -1 if already running. The detector is created only once, so licensePath and authKey
     * from later calls are not applied.
     */
    @Override
    public int startConcentrationCheck(ConcentrationCallback callback, String licensePath, long authKey)
    {
        if(mOpenConcentrationCheck) {
            return -1;
        }
        if(detector == null)
        {
            detector = new ConcentrationDetector();
            detector.setParams(licensePath,authKey);
        }

        mConcentrationCallback = callback;
        mConcentrationState = 0;
        mOpenConcentrationCheck = true;
        return 0;
    }

    /**
     * Returns -1 if not running; the detector object is kept for the next start.
     */
    @Override
    public int stopConcentrationCheck()
    {
        if(!mOpenConcentrationCheck) {
            return -1;
        }
        mOpenConcentrationCheck = false;
        mConcentrationState  = 0;
        detector.stopDetect();
        return 0;
    }

    @Override
    public int currentConcentrationState(){
        return mConcentrationState;
    }

    /**
     * Returns -1 if already running. Resetting to unknown makes the first processed frame with a
     * non-null result fire the callback.
     */
    @Override
    public int startFaceCheck(FaceCheckCallback callback) {
        if (mOpenFaceCheck) {
            return -1;
        }
        mFaceCheckCallback = callback;
        mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;
        mOpenFaceCheck = true;
        return 0;
    }

    /**
     * Returns -1 if not running; the callback reference stays set but is no longer called.
     */
    @Override
    public int stopFaceCheck() {
        if (!mOpenFaceCheck) {
            return -1;
        }
        mOpenFaceCheck = false;
        mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;
        return 0;
    }
}
