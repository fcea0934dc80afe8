/*
 * Looks up and keeps the location of one named uniform in a linked program. getLocation gives -1
 * until updateLocation runs, and also when GL finds no active uniform with that name.
 */
package render.gl

import android.opengl.GLES20

class Uniform(private val uniformName: String) : ShaderVariable {
    private var location: Int = -1

    override fun updateLocation(programId: Int) {
        location = GlUtils2.getOnGl {
            queryLocation(programId, this)
        }
    }

    fun getLocation(): Int {
        return location
    }

    companion object {
        private fun queryLocation(programId: Int, uniform: Uniform): Int {
            return GLES20.glGetUniformLocation(programId, uniform.uniformName)
        }
    }
}
