// Stand-in for cocos2d-x's Cocos2dxRenderer (the cocos2d-x engine is not served): it renders
// nothing; once its surface exists it reports the Lua engine as started to its listener.
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {

    public interface NativeInitListener {
        void onNativeInit();
    }

    private NativeInitListener nativeInitListener;
    private String resourcePathRoot;
    private boolean ttfCharPrecisionEnable;

    public void setNativeInitListener(NativeInitListener listener) {
        this.nativeInitListener = listener;
    }

    public void setResourcePathRoot(String path) {
        this.resourcePathRoot = path;
    }

    public void handleSetTTFCharPrecisionEnable(boolean enable) {
        this.ttfCharPrecisionEnable = enable;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (nativeInitListener != null) {
            nativeInitListener.onNativeInit();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
