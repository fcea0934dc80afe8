/*
 * Creates and destroys EGL window surfaces for a native window object. Creation goes through
 * EglUtils.createEglObject, which throws when the handle is null. createWindowSurface catches that
 * RuntimeException and returns null instead, so a caller such as EglHelper.createSurface tests for
 * null rather than catching.
 */
package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

class DefaultEglWindowSurfaceFactory : EglWindowSurfaceFactory {

    companion object {
        private fun createWindowSurfaceInternal(
            display: EGLDisplay,
            config: EGLConfig,
            nativeWindow: Any,
            attribs: IntArray
        ): EGLSurface? {
            // The trailing 0 is the offset into attribs at which the attribute list starts.
            return EGL14.eglCreateWindowSurface(display, config, nativeWindow, attribs, 0)
        }

        private fun destroyWindowSurfaceInternal(display: EGLDisplay, surface: EGLSurface) {
            EGL14.eglDestroySurface(display, surface)
        }
    }

    override fun createWindowSurface(
        display: EGLDisplay,
        config: EGLConfig,
        nativeWindow: Any
    ): EGLSurface? {
        // Stays null unless the creation call returns a non-null surface.
        var result: EGLSurface? = null

        try {
            // only have one attribute EGL14#EGL_NONE
            val attribList = intArrayOf(EGL14.EGL_NONE)
            result = EglUtils.createEglObject {
                createWindowSurfaceInternal(display, config, nativeWindow, attribList)
            }
        } catch (e: RuntimeException) {
            // Creating the surface failed; null is returned.
        }
        return result
    }

    override fun destroyWindowSurface(display: EGLDisplay, surface: EGLSurface) {
        EglUtils.runEglCommand {
            destroyWindowSurfaceInternal(display, surface)
        }
    }

}
