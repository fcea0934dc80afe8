/*
 * Reference-counted process-wide EGL display and OpenGL ES 2 context, all held in static fields
 * and guarded by the class lock. Only the acquire that takes the count from 0 to 1 builds them,
 * and only the release that brings it back to 0 destroys the context.
 */
package com.vallenix.engine.render.base;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

/**
 * The engine's shared EGL context: created by the first acquire() and destroyed by the release()
 * that balances the last one, so that renderers and capturers can share GL objects.
 */
public class GLRenderContext {

    private static int refCount = 0;
    private static EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private static EGLContext context = EGL14.EGL_NO_CONTEXT;

    private GLRenderContext() {
    }

    public static synchronized void acquire() {
        // Post-increment: every call raises the count, but only the call that found it at 0 goes
        // on to create anything.
        if (refCount++ > 0) {
            return;
        }
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major and minor versions are written into the same array, at indexes 0 and 1.
        EGL14.eglInitialize(display, version, 0, version, 1);
        // Asks for 8-bit red, green and blue with ES 2 rendering, and takes the first matching
        // config.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // EGL_NO_CONTEXT as the share context means this context shares objects with no other.
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
    }

    public static synchronized void release() {
        // A release while the count is already 0 is ignored, so unbalanced releases cannot push it
        // below 0.
        if (refCount == 0 || --refCount > 0) {
            return;
        }
        if (context != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(display, context);
        }
        // Reset so that the next acquire from 0 starts over.
        context = EGL14.EGL_NO_CONTEXT;
        display = EGL14.EGL_NO_DISPLAY;
    }
}
