/*
 * Runs rendering work on a dedicated thread with its own Looper, driven by messages sent from any
 * caller thread. start spawns that thread, whose run method builds a GLRenderHandler, marks itself
 * ready and wakes start, which then queues MSG_START with the config. Later frameAvailable,
 * initRender and post calls are queued to the handler, which dispatches them to overridable handle
 * methods and on to the ExecutorCallback. mReadyFence guards the shared ready, running and handler
 * state. stop queues teardown and then a quit, after which run clears the flags so start can be
 * called again.
 */
package com.vallenix.engine.render.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import threading.NamedThread;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;

public abstract class GLRenderExecutor implements Runnable {

  private static final String TAG = "GLRenderExecutor";

  /**
   * Message codes understood by GLRenderHandler; any other code makes handleMessage throw.
   */
  private static final int MSG_START = 0;
  private static final int MSG_STOP = 1;
  private static final int MSG_FRAME_AVAILABLE = 2;
  private static final int MSG_SET_TEXTURE_ID = 3;
  private static final int MSG_INIT_RENDER = 4;
  private static final int MSG_QUIT = 5;

  // ---------------------------------------------------------------------------------------------//
  // region Properties
  // ---------------------------------------------------------------------------------------------//

  private boolean mReady;
  /**
   * mRunning is set by start before the thread exists and blocks a second start, while mReady
   * becomes true only once the handler exists; both are read and written under mReadyFence.
   */
  private boolean mRunning;

  /**
   * Created by subclasses in handleStart on the render thread; handleStop releases and clears it.
   */
  protected EglBase mEglCore;
  private Object mReadyFence = new Object();
  /**
   * Volatile because stop reads it without holding the fence.
   */
  private volatile GLRenderHandler mHandler;

  protected int mTextureId;

  /**
   * Counters for calculateFrameRate, which handleFrameAvailable calls once per frame.
   */
  int framesPerSecond = 0;
  float lastTime = 0.0f;
  int fps = 0;

  /**
   * Counts frames and, once more than one second has passed since the last update, publishes the
   * count as fps and restarts it. E.g. with lastTime 10.0 and frames at 10.4, 10.8 and 11.2
   * seconds, the third call sees 1.2 > 1, so fps becomes 3 and lastTime becomes 11.2.
   */
  public void calculateFrameRate() {
    float now = SystemClock.elapsedRealtime() * 0.001f;
    framesPerSecond++;
    if (now - lastTime > 1.0f) {
      lastTime = now;
      this.fps = framesPerSecond;
      framesPerSecond = 0;
    }
  }

  public int getFPS() {
    return this.fps;
  }

  public Handler getHandler() {
    return mHandler;
  }

  public EglBase getEglCore() {
    return mEglCore;
  }

  protected ExecutorCallback mCallback;

  // endregion

  // ---------------------------------------------------------------------------------------------//
  // region Constructor/Destructor & Method
  // ---------------------------------------------------------------------------------------------//

  public void setCallback(ExecutorCallback callback) {
    mCallback = callback;
  }

  /**
   * Returns at once if already running. Otherwise it blocks until the new thread has created its
   * handler: wait releases mReadyFence so run can take it, set mReady and notify. Interrupts are
   * swallowed and the wait resumes, and the config is queued only after the handler exists.
   */
  public void start(BaseRenderConfig config) {
    synchronized (mReadyFence) {
      if (mRunning) {
        return;
      }
      mRunning = true;
      NamedThread.setThreadName(
              new NamedThread(this, TAG, "\u200bcom.vallenix.engine.render.executor.GLRenderExecutor"),
              "\u200bcom.vallenix.engine.render.executor.GLRenderExecutor")
          .start();
      while (!mReady) {
        try {
          mReadyFence.wait();
        } catch (InterruptedException e) {
        }
      }
      mHandler.sendMessage(mHandler.obtainMessage(MSG_START, config));
    }
  }

  /**
   * Queues MSG_STOP then MSG_QUIT, so handleStop runs on the render thread before its Looper
   * quits. Does nothing if no handler exists yet or the thread has already finished.
   */
  public void stop() {
    GLRenderHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    handler.sendMessage(handler.obtainMessage(MSG_STOP));
    handler.sendMessage(handler.obtainMessage(MSG_QUIT));
  }

  /**
   * Frames arriving before the thread is ready, or after it has wound down, are dropped silently
   * instead of being queued.
   */
  public void frameAvailable(Object obj) {
    synchronized (mReadyFence) {
      if (!mReady) {
        return;
      }
      mHandler.sendMessage(mHandler.obtainMessage(MSG_FRAME_AVAILABLE, obj));
    }
  }

  public void post(Runnable run) {
    synchronized (mReadyFence) {
      if (!mReady) {
        return;
      }
      mHandler.post(run);
    }
  }

  public void initRender() {
    synchronized (mReadyFence) {
      if (!mReady) {
        return;
      }
      mHandler.sendMessage(mHandler.obtainMessage(MSG_INIT_RENDER));
    }
  }

  public void handleStart(BaseRenderConfig config) {
    if (mCallback != null) {
      mCallback.onStart();
    }
  }

  /**
   * Default frame step: draws through the callback, presents with swapBuffers, then counts the
   * frame for getFPS.
   */
  public void handleFrameAvailable(Object obj) {
    if (mCallback != null) {
      mCallback.onDraw(obj);
    }

    if (mEglCore != null) mEglCore.swapBuffers();
    calculateFrameRate();
  }

  public void handleInitRender() {}

  private void handleSetTexture(int textureId) {
    mTextureId = textureId;
  }

  /**
   * The callback is told first, while the EGL base still exists; it is then released and nulled so
   * later frame steps skip swapping.
   */
  public void handleStop() {
    if (mCallback != null) {
      mCallback.onStopped();
    }
    if (mEglCore != null) {
      EglBase.release(mEglCore);
      mEglCore = null;
    }
  }

  // endregion

  // ---------------------------------------------------------------------------------------------//
  // region Thread & handler
  // ---------------------------------------------------------------------------------------------//

  @Override
  public void run() {
    // Prepares this thread's Looper before the handler is built, so the handler, created without a
    // Looper argument, binds to this thread's queue.
    Looper.prepare();
    synchronized (mReadyFence) {
      mHandler = new GLRenderHandler(this);
      mReady = true;
      mReadyFence.notify();
    }
    // Blocks here processing messages until MSG_QUIT quits the Looper.
    Looper.loop();
    // Resets the state so later frameAvailable calls are dropped and start can launch a fresh
    // thread.
    synchronized (mReadyFence) {
      mRunning = false;
      mReady = false;
      mHandler = null;
    }
  }

  public static class GLRenderHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep the executor reachable; messages arriving after
     * it is collected are ignored.
     */
    private WeakReference<GLRenderExecutor> mWeakRender;

    public GLRenderHandler(GLRenderExecutor render) {
      mWeakRender = new WeakReference<>(render);
    }

    @Override
    public void handleMessage(Message msg) {
      int what = msg.what;
      Object obj = msg.obj;

      GLRenderExecutor render = mWeakRender.get();
      if (render == null) {
        // WeakReference was collected, bail.
        return;
      }
      switch (what) {
        case MSG_START:
          render.handleStart((BaseRenderConfig) obj);
          break;
        case MSG_STOP:
          render.handleStop();
          break;
        case MSG_FRAME_AVAILABLE:
          render.handleFrameAvailable(obj);
          break;
        case MSG_SET_TEXTURE_ID:
          render.handleSetTexture(msg.arg1);
          break;
        case MSG_INIT_RENDER:
          render.handleInitRender();
          break;
        case MSG_QUIT:
          // Quits the Looper of the thread running this handler, which ends Looper.loop in run.
          Looper.myLooper().quit();
          break;
        default:
          throw new RuntimeException("Unhandled msg what=" + what);
      }
    }
  }

  // endregion

  // ---------------------------------------------------------------------------------------------//
  // region Others
  // ---------------------------------------------------------------------------------------------//
  public interface ExecutorCallback {
    /**
     * Hooks invoked on the render thread. The default frame step ignores onDraw's result, while
     * VideoRenderExecutor uses it as the frame timestamp.
     */
    long onStart();

    void onStopped();

    long onDraw(Object obj);

    void onError();
  }
  // endregion
}
