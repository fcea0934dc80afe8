/*
 * Renders frames into an EGL surface sharing GLRenderContext's shared context, either an offscreen
 * pbuffer or the config's input surface.
 */
package com.vallenix.engine.render.executor;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.GLRenderContext;

import org.webrtc.EglBase;

public class VideoRenderExecutor extends GLRenderExecutor {

  private static final String TAG = "GLRenderExecutor";

  private VideoRenderConfig vConfig;
  private boolean hasError = false;
  // ---------------------------------------------------------------------------------------------//
  // region Constructor/Destructor & Method
  // ---------------------------------------------------------------------------------------------//

  public VideoRenderExecutor() {

  }

  @Override
  public void handleInitRender(){
  }

  /**
   * Sets up EGL on the render thread: a pbuffer of the configured size for offline output,
   * otherwise a window surface on mInputSurface, then makes it current. A failure is logged and
   * reported through onError, yet onStart is still called afterwards via super.
   */
  @Override
  public void handleStart(BaseRenderConfig config) {
    vConfig = (VideoRenderConfig) config;

    try {
      mEglCore = EglBase.create(GLRenderContext.getSharedContext(), EglBase.CONFIG_RECORDABLE);

      if (vConfig.mIsOfflineSurface) {
        mEglCore.createPbufferSurface(vConfig.mWidth, vConfig.mHeight);
      } else {
        mEglCore.createSurface(vConfig.mInputSurface);
      }

      mEglCore.makeCurrent();
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "VideoRenderExecutor handleStart error: " + e.getMessage());

      if (mCallback != null) {
        mCallback.onError();
      }
    }
    super.handleStart(config);
  }

  /**
   * Replaces the base frame step, so frames are not counted for getFPS. For an on-screen surface,
   * the time returned by onDraw is passed to swapBuffers as the frame timestamp. hasError reports
   * only the first of consecutive failures, and one successful frame resets it.
   */
  @Override
  public void handleFrameAvailable(Object obj) {
    try {
      if (mCallback != null) {
        long pts = mCallback.onDraw(obj);

        if (vConfig.mIsOfflineSurface) {
            if (mEglCore != null) mEglCore.swapBuffers();
        } else {
          if (mEglCore != null) mEglCore.swapBuffers(pts);
        }
      }
      hasError = false;
    } catch (Exception e) {
      if (!hasError) {
        Logger.e(TAG, "VideoRenderExecutor handleFrameAvailable error: " + e.getMessage());

        if (mCallback != null) {
          mCallback.onError();
        }
      }
      hasError = true;
    }
  }
}
