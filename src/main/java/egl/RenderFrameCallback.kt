/*
 * Drives rendering from Choreographer frame callbacks for a GLThread. While renderState() is 1,
 * doFrame renders and posts itself again. In any other state it stops and sets renderPending, and
 * shouldRequestFrame then reports true, telling the caller to start the loop again with
 * requestFrame.
 */
package egl

import android.view.Choreographer
import com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview.GLThread

class RenderFrameCallback(
    private val glThread: GLThread
) : Choreographer.FrameCallback {

    private var renderPending = true

    /**
     * 是否应该执行 [requestFrame]
     */
    fun shouldRequestFrame(): Boolean = renderPending || glThread.renderState() == 0

    /**
     * 是否应该执行 [requestFrame]
     */
    fun setRenderPending(value: Boolean) {
        this.renderPending = value
    }

    /**
     * 请求执行渲染逻辑
     */
    fun requestFrame() {
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (glThread.renderState() == 1) {
            renderPending = false
            glThread.onFrame(frameTimeNanos)
            Choreographer.getInstance().postFrameCallback(this)
        } else {
            renderPending = true
        }
    }
}
