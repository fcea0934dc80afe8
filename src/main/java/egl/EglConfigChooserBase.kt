/*
 * Picks one EGL config by extending a caller-supplied attribute spec with the renderable type and,
 * when asked, the recordable flag. selectConfig copies configSpec without its last entry, appends
 * the extra pairs and ends the list with EGL_NONE again. It then asks eglChooseConfig for at most
 * one match and returns null when nothing fits.
 */
package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLExt

/**
 * Use EGL_RECORDABLE_ANDROID 0x3142 to support recording
 * */
abstract class EglConfigChooserBase(
    val configSpec: IntArray,
    val glVersion: Int
) : EglConfigChooser {

    companion object {
        const val defaultDepth = 8

        fun chooseConfigs(
            display: EGLDisplay,
            list: List<Int>,
            configs: Array<EGLConfig?>,
            numConfig: IntArray
        ) {
            EGL14.eglChooseConfig(
                display, list.toIntArray(), 0, configs, 0,
                configs.size, numConfig, 0
            )
        }
    }

    override fun selectConfig(display: EGLDisplay, recordable: Boolean): EGLConfig? {
        // drop the trailing EGL_NONE of the spec before appending
        val spec = configSpec.asList().subList(0, configSpec.size - 1).toMutableList()
        // For example, glVersion 3 asks for configs usable by both ES2 and ES3, while 2 or lower
        // asks for ES2 only.
        val renderableType = if (glVersion >= 3) {
            EGL14.EGL_OPENGL_ES2_BIT or EGLExt.EGL_OPENGL_ES3_BIT_KHR
        } else {
            EGL14.EGL_OPENGL_ES2_BIT
        }
        spec.add(EGL14.EGL_RENDERABLE_TYPE)
        spec.add(renderableType)
        if (recordable) {
            spec.add(EGLExt.EGL_RECORDABLE_ANDROID)
            spec.add(EGL14.EGL_TRUE)
        }
        spec.add(EGL14.EGL_NONE)
        // Take the first matching configuration.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfig = IntArray(1)
        EglUtils.runEglCommand {
            chooseConfigs(display, spec, configs, numConfig)
        }
        return configs[0]
    }

}
