package egl

import android.opengl.EGLConfig
import android.opengl.EGLDisplay

/**
 * A null return from selectConfig means no config matched, and callers decide how to fail.
 */
interface EglConfigChooser {
    /**
     * Choose a configuration. Implementors typically
     * implement this method by calling
     * [android.opengl.EGL14.eglChooseConfig].
     * Please consult the EGL specification available
     * from The Khronos Group to learn how to call eglChooseConfig.
     * @param display the current display.
     * @param recordable request a config that supports EGL_RECORDABLE_ANDROID
     * @return the chosen configuration.
     */
    fun selectConfig(
        display: EGLDisplay,
        recordable: Boolean
    ): EGLConfig?
}
