// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the cocos2d-x engine is not served): a plain
// GLSurfaceView that holds the renderer and runs queued GL events at once, as there is no GL
// thread here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private Cocos2dxRenderer renderer;
    private boolean multipleTouchEnabled = true;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        // In this stub the renderer is only stored, unlike cocos2d-x, which also hands it to
        // setRenderer. Nothing here starts a GL thread or calls the renderer's surface callbacks.
        this.renderer = renderer;
    }

    public void setMultipleTouchEnabled(boolean enabled) {
        this.multipleTouchEnabled = enabled;
    }

    @Override
    public void queueEvent(Runnable r) {
        if (r != null) {
            r.run();
        }
    }
}
