package egl

import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/**
 * An interface used to create and destroy EGL contexts.
 */
interface EglContextFactory {

    /**
     * @param context an EGL context to share with, may be null
     */
    fun createContext(
        display: EGLDisplay,
        eglConfig: EGLConfig,
        context: EGLContext?,
    ): EGLContext

    /**
     * Pass the same display that was used in createContext.
     */
    fun destroyContext(display: EGLDisplay, context: EGLContext)
}
