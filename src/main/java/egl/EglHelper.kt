/*
 * Owns one EGL display, config, context and window surface for a render thread. createContext must
 * run first: it initializes the default display, picks a non-recordable config, creates a context
 * that shares with the given one, and stores all three. createSurface then uses those fields to
 * build a window surface and make it current. swap and setPresentationTime act on that surface,
 * finish releases only the surface, and terminate destroys the context and the display.
 */
package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

class EglHelper(
    private val eglConfigChooser: EglConfigChooser,
    private val eglContextFactory: EglContextFactory,
    private val eglWindowSurfaceFactory: EglWindowSurfaceFactory
): EglHelperInterface {

    var eglDisplay: EGLDisplay? = null
    var eglConfig: EGLConfig? = null
    var eglContext : EGLContext? = null
    var eglSurface: EGLSurface? = null

    companion object {
        private fun makeCurrent(display: EGLDisplay, s: EglHelper) {
            val surface = s.eglSurface
            EGL14.eglMakeCurrent(display, surface, surface, s.eglContext)
        }

        private fun makeNoCurrent(s: EglHelper) {
            EGL14.eglMakeCurrent(
                s.eglDisplay, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
        }

        private fun getEglDisplay(): EGLDisplay? = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)

        private fun initializeDisplay(display: EGLDisplay, version: IntArray) {
            // These are offsets into the same version array, so major lands in index 0 and minor
            // in index 1.
            val major = 0
            val minor = 1
            EGL14.eglInitialize(display, version, major, version, minor)
        }
    }

    override fun terminate() {
        val display = eglDisplay
        val context = eglContext
        if (context != null && display != null) {
            eglContextFactory.destroyContext(display, context)
        }
        // The display is terminated only after the context is destroyed, because destroyContext
        // needs the display to still be live.
        if (display != null) { EGL14.eglTerminate(display) }
        this.eglDisplay = null
        this.eglContext = null
    }

    override fun swap(): Int {
        // On failure the code from eglGetError is returned, otherwise EGL_SUCCESS, so callers
        // compare the result against EGL_SUCCESS.
        return if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
            EGL14.eglGetError()
        } else {
            EGL14.EGL_SUCCESS
        }
    }

    override fun finish() {
        destroySurface()
    }

    override fun createContext(renderContext: EGLContext?): EGLContext {
        val display = EglUtils.createEglObject { getEglDisplay() }
        val version = IntArray(2)
        EglUtils.runEglCommand {
            initializeDisplay(display, version)
        }

        // A null config from the chooser becomes an exception before any context is created.
        val eglConfig =
            eglConfigChooser.selectConfig(display, false)
                ?: throw IllegalArgumentException("failed to get eglConfig")
        this.eglContext = eglContextFactory.createContext(display, eglConfig, renderContext)
        this.eglSurface = null
        this.eglDisplay = display
        this.eglConfig = eglConfig

        return this.eglContext!!
    }

    override fun setPresentationTime(presentationTime: Long) {
        // A zero timestamp is skipped, which leaves the presentation time unset for that frame.
        if (presentationTime != 0L) {
            EGLExt.eglPresentationTimeANDROID(
                eglDisplay,
                eglSurface,
                presentationTime
            )
        }
    }

    override fun createSurface(surface: Any) : Boolean {
        val display = this.eglDisplay
            ?: throw IllegalArgumentException("eglDisplay not initialized")
        val config = this.eglConfig
            ?: throw IllegalArgumentException("eglConfig not initialized")

        // 确保干掉之前的
        destroySurface()

        // The previous surface has just been unbound and destroyed, so each call replaces the
        // surface rather than adding one.
        this.eglSurface = eglWindowSurfaceFactory.createWindowSurface(display, config, surface)
        // A null surface means eglCreateWindowSurface failed.
        if (this.eglSurface == null || this.eglSurface == EGL14.EGL_NO_SURFACE) {
            return false
        }
        // Binding the surface and the context makes later GL calls and swap act on this window.
        EglUtils.runEglCommand {
            makeCurrent(display, this)
        }

        return true
    }

    private fun destroySurface() {
        // A null eglSurface also passes this test, so the context is unbound even when no surface
        // exists.
        if (this.eglSurface != EGL14.EGL_NO_SURFACE) {
            EglUtils.runEglCommand {
                makeNoCurrent(this)
            }

            val display = eglDisplay
            val surface = eglSurface
            if (display != null && surface != null) {
                eglWindowSurfaceFactory.destroyWindowSurface(
                    display,
                    surface
                )
            }
            this.eglSurface = null
        }
    }
}
