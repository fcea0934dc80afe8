package egl

import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/**
 * An interface used to create and destroy EGL surfaces.
 */
interface EglWindowSurfaceFactory {
    /**
     * @return null on error
     */
    fun createWindowSurface(
        display: EGLDisplay,
        config: EGLConfig,
        nativeWindow: Any
    ): EGLSurface?

    fun destroyWindowSurface(display: EGLDisplay, surface: EGLSurface)
}
