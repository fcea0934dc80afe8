/*
 * Callers on other threads change its fields only through update, which holds lock and wakes run.
 * run waits on the same lock, copies what changed, then does its EGL and renderer work outside the
 * lock. Each pass through the loop does one thing: it runs one queued task or draws one frame.
 * surfaceDestroyed sets the exit flag that ends the loop, and EGL is torn down in finally.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import egl.DefaultEglContextFactory
import egl.DefaultEglWindowSurfaceFactory
import egl.EglConfigChooserBase
import egl.EglHelper

/**
 * The render thread of a [GLTextureView]: it makes an EGL context and window surface for the view's
 * SurfaceTexture, runs the queued GL tasks and draws a frame through the [GLViewRenderer] whenever one
 * is requested. Rendering happens on request only (render state 0).
 */
class GLThread(private val renderer: GLViewRenderer) : Thread("GLThread") {
    private val lock = Object()
    private val events = ArrayList<Runnable>()
    private var surface: SurfaceTexture? = null
    private var width = 0
    private var height = 0
    private var sizeChanged = false
    /**
     * Starts true so the first frame is drawn as soon as a surface arrives, with no request
     * needed.
     */
    private var renderRequested = true
    private var exitPending = false

    fun renderState(): Int = RENDER_WHEN_REQUESTED

    /**
     * The frame time is ignored; every frame just requests a render.
     */
    fun onFrame(frameTimeNanos: Long) {
        requestRender()
    }

    fun requestRender() = update { renderRequested = true }

    fun queueEvent(event: Runnable) = update { events.add(event) }

    fun surfaceAvailable(surface: SurfaceTexture, width: Int, height: Int) = update {
        this.surface = surface
        this.width = width
        this.height = height
        sizeChanged = true
    }

    fun surfaceSizeChanged(width: Int, height: Int) = update {
        this.width = width
        this.height = height
        sizeChanged = true
    }

    /** The thread ends once the tasks queued so far have run. */
    fun surfaceDestroyed() = update {
        surface = null
        exitPending = true
    }

    private inline fun update(change: () -> Unit) {
        synchronized(lock) {
            change()
            lock.notifyAll()
        }
    }

    override fun run() {
        val egl = EglHelper(ConfigChooser, DefaultEglContextFactory(GL_VERSION), DefaultEglWindowSurfaceFactory())
        var current: SurfaceTexture? = null
        try {
            while (true) {
                var task: Runnable? = null
                var target: SurfaceTexture?
                var resized: Boolean
                var w: Int
                var h: Int
                synchronized(lock) {
                    // Sleeps until one of three things holds: exit is pending with no tasks left;
                    // a task is waiting while a surface is current; or a surface is present and
                    // either a render was requested, its size changed, or it differs from the
                    // surface in use.
                    while (!(exitPending && events.isEmpty()) &&
                        !(current != null && events.isNotEmpty()) &&
                        !(surface != null && (renderRequested || sizeChanged || surface !== current))
                    ) {
                        lock.wait()
                    }
                    // Tasks still queued are dropped if no surface was ever made current.
                    if (exitPending && (events.isEmpty() || current == null)) return
                    target = surface
                    resized = sizeChanged
                    sizeChanged = false
                    w = width
                    h = height
                    // Tasks go before drawing, one per pass, and renderRequested is cleared only
                    // on a drawing pass. Example: with two tasks queued plus a render request,
                    // pass one runs the first task, pass two runs the second, and pass three draws
                    // and clears the request.
                    if (events.isNotEmpty() && current != null) {
                        task = events.removeAt(0)
                    } else {
                        renderRequested = false
                    }
                }
                val newSurface = target
                if (newSurface != null && newSurface !== current) {
                    // The context is made once, for the first surface. A later surface gets a new
                    // window surface on the same context.
                    if (current == null) egl.createContext(null)
                    if (!egl.createSurface(newSurface)) return
                    current = newSurface
                    renderer.onSurfaceCreated()
                    // A new surface always gets onSurfaceChanged, even when its size is unchanged.
                    resized = true
                }
                if (resized && current != null) renderer.onSurfaceChanged(w, h)
                val event = task
                if (event != null) {
                    // Runs outside the lock so other threads can queue tasks or request renders
                    // while it runs.
                    event.run()
                } else if (current != null) {
                    renderer.onDrawFrame()
                    egl.swap()
                }
            }
        } finally {
            // EGL is finished and terminated only if a surface was made current.
            if (current != null) {
                egl.finish()
                egl.terminate()
            }
        }
    }

    /**
     * Asks for RGBA with each channel at defaultDepth bits, for GLES version GL_VERSION.
     */
    private object ConfigChooser : EglConfigChooserBase(
        intArrayOf(
            EGL14.EGL_RED_SIZE, defaultDepth,
            EGL14.EGL_GREEN_SIZE, defaultDepth,
            EGL14.EGL_BLUE_SIZE, defaultDepth,
            EGL14.EGL_ALPHA_SIZE, defaultDepth,
            EGL14.EGL_NONE
        ),
        GL_VERSION
    )

    companion object {
        const val RENDER_WHEN_REQUESTED = 0
        private const val GL_VERSION = 3
    }
}
