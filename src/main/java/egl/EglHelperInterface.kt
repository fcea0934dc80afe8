package egl

import android.opengl.EGLContext

interface EglHelperInterface {
    /**
     * In EglHelper this leaves the surface alone, so call finish first.
     */
    fun terminate()

    /**
     * @return EGL_SUCESS: success, Other: failed with a EGL error
     */
    fun swap(): Int

    /**
     * Releases only the window surface; context and display stay usable.
     */
    fun finish()

    /**
     * @param renderContext context to share with, may be null
     * @return own egl render context
     */
    fun createContext(renderContext: EGLContext?): EGLContext

    fun setPresentationTime(presentationTime: Long)

    /**
     * @return true if success to create egl surface and make current
     */
    fun createSurface(surface: Any): Boolean
}
