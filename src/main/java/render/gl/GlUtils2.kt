/*
 * Shared GL helpers: a pixel-space orthographic projection, and wrappers that call checkGlThread
 * and then run a GL command, creator or getter. runGl also calls glGetError after each command.
 */
package render.gl

import android.opengl.GLES20
import android.os.Looper

object GlUtils2 {
    private fun checkGlThread() {
        Thread.currentThread()
        Looper.getMainLooper().thread
    }

    /**
     * Column-major matrix that maps pixels to clip space with y flipped: for width 800, ortho[0]
     * is 0.0025, so x 400 maps to 0; y 0 maps to 1 and y equal to the height maps to -1.
     */
    fun orthographicMatrix(windowWidth: Float, windowHeight: Float): FloatArray {
        val ortho = FloatArray(16)
        ortho[0] = 2 * (1 / windowWidth)
        ortho[1] = 0f
        ortho[2] = 0f
        ortho[3] = 0f
        ortho[4] = 0f
        ortho[5] = -(2 * (1 / windowHeight))
        ortho[6] = 0f
        ortho[7] = 0f
        ortho[8] = 0f
        ortho[9] = 0f
        ortho[10] = 1f
        ortho[11] = 0f
        ortho[12] = -1f
        ortho[13] = 1f
        ortho[14] = 0f
        ortho[15] = 1f
        return ortho
    }

    fun runGl(command: () -> Unit) {
        checkGlThread()
        command()
        GLES20.glGetError()
    }

    fun createOnGl(creator: () -> Int): Int {
        checkGlThread()
        return creator()
    }

    fun getOnGl(getter: () -> Int): Int {
        checkGlThread()
        return getter()
    }
}
