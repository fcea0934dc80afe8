/*
 * Takes TextureView's single listener slot for itself and keeps a caller's listener behind it.
 * Surface events reach the render thread first and the caller second, except on destroy, where the
 * caller goes first and decides the return value. The renderer must be set before the surface
 * appears. requestRender and queueEvent are forwarded to the current thread and dropped while
 * there is none.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

/**
 * A TextureView that renders through OpenGL ES on its own [GLThread], as GLSurfaceView does: the
 * thread starts when the surface is available and ends when it is destroyed. A listener set by a
 * subclass is told of the surface too.
 */
open class GLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    private var renderer: GLViewRenderer? = null
    private var glThread: GLThread? = null
    private var listener: SurfaceTextureListener? = null

    private val surfaceListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // A Thread can start only once, so the thread made by setRenderer is reused only while
            // it is still NEW. After a destroyed surface, a fresh thread is built on the same
            // renderer. With no renderer set there is no thread, and only the listener hears of
            // the surface.
            val thread = glThread?.takeIf { it.state == Thread.State.NEW } ?: renderer?.let { GLThread(it) }
            glThread = thread
            // The surface is handed over before start, so the thread's first wait already sees it.
            thread?.surfaceAvailable(surface, width, height)
            thread?.start()
            listener?.onSurfaceTextureAvailable(surface, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            glThread?.surfaceSizeChanged(width, height)
            listener?.onSurfaceTextureSizeChanged(surface, width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // The caller's listener decides whether TextureView releases the SurfaceTexture. With
            // no listener, true is returned.
            val release = listener?.onSurfaceTextureDestroyed(surface) ?: true
            glThread?.surfaceDestroyed()
            return release
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            listener?.onSurfaceTextureUpdated(surface)
        }
    }

    init {
        // Calls super because the override below only stores the listener.
        super.setSurfaceTextureListener(surfaceListener)
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        this.listener = listener
    }

    override fun getSurfaceTextureListener(): SurfaceTextureListener? = listener

    fun setRenderer(renderer: GLViewRenderer) {
        this.renderer = renderer
        glThread = GLThread(renderer)
    }

    fun requestRender() {
        glThread?.requestRender()
    }

    fun queueEvent(event: Runnable) {
        glThread?.queueEvent(event)
    }
}
