/*
 * Wraps EGL calls so the pending EGL error is read and cleared after each one, and turns a null
 * created object into an IllegalArgumentException.
 */
package egl

import android.opengl.EGL14

object EglUtils {

    // Reads and clears the pending EGL error.
    fun checkEglError() {
        EGL14.eglGetError()
    }

    fun runEglCommand(command: () -> Unit) {
        command()
        checkEglError() // 这里检查报错
    }

    fun <T: Any> createEglObject(creator: () -> T?): T {
        val result = creator()
        checkEglError()
        return result ?: throw IllegalArgumentException("create failure")
    }
}
