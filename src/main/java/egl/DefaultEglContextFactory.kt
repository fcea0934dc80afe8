/*
 * Creates and destroys EGL14 contexts for a client version fixed at construction. createContext
 * builds the attribute list and calls eglCreateContext through EglUtils.createEglObject, so a null
 * context becomes an IllegalArgumentException. destroyContext wraps eglDestroyContext in
 * EglUtils.runEglCommand, which reads and clears the pending EGL error afterward.
 */
package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

class DefaultEglContextFactory(
    private val contextClientVersion: Int
) : EglContextFactory {

    companion object {
        private fun createEglContext(
            display: EGLDisplay,
            config: EGLConfig,
            context: EGLContext?,
            attribs: IntArray
        ): EGLContext? {
            // A null share context maps to EGL_NO_CONTEXT, so the new context shares no GL objects
            // with another one.
            return EGL14.eglCreateContext(display, config, context ?: EGL14.EGL_NO_CONTEXT, attribs, 0)
        }

        private fun destroyEglContext(display: EGLDisplay, context: EGLContext) {
            EGL14.eglDestroyContext(display, context)
        }

    }

    override fun createContext(
        display: EGLDisplay,
        eglConfig: EGLConfig,
        context: EGLContext?
    ): EGLContext {
        // Create an EGL context.
        val attribList = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, contextClientVersion, EGL14.EGL_NONE)
        return EglUtils.createEglObject {
            createEglContext(display, eglConfig, context, attribList)
        }
    }

    override fun destroyContext(display: EGLDisplay, context: EGLContext) {
        EglUtils.runEglCommand {
            destroyEglContext(display, context)
        }
    }
}
