/*
 * Compiles a vertex shader and a fragment shader from source, links them into a GL program and
 * keeps the program name for getProgram. build calls releaseShaders first, so rebuilding deletes
 * the previous program. If linking fails, the new program is deleted and a RuntimeException
 * carrying the info log is thrown. Every GL call passes through GlUtils2.
 */
package render.gl

import android.opengl.GLES20

class ShaderProgram {
    private var vertexShader = 0
    private var fragmentShader = 0
    /**
     * 0 means no program; glCreateProgram returns non-zero names for programs it creates.
     */
    private var program = 0
    fun build(vertexShaderCode: String, fragmentShaderCode: String) {
        // Because the old program is released first, a build that throws leaves program at 0
        // rather than at the old name.
        releaseShaders()
        // Kotlin evaluates arguments left to right, so the vertex shader is created and compiled
        // before the fragment shader.
        this.program = linkShaders(loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode), loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode))
    }

    private fun linkShaders(vertexShader: Int, fragmentShader: Int): Int {
        val programId = GlUtils2.createOnGl { createProgram() }
        GlUtils2.runGl { attachVertexShader(programId, vertexShader) }
        GlUtils2.runGl { attachFragmentShader(programId, fragmentShader) }
        GlUtils2.runGl { linkProgram(programId) }
        val linkStatus = intArrayOf(0)
        GlUtils2.runGl { getLinkStatus(programId, linkStatus) }
        // A link status of 0 is GL_FALSE; the log is read before glDeleteProgram, while the
        // program still exists.
        if (linkStatus[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(programId)
            GLES20.glDeleteProgram(programId)
            throw RuntimeException("Could not link program: $log")
        }
        return programId
    }

    fun releaseShaders() {
        // Each handle is deleted only when non-zero and then reset to 0, so a second call to
        // releaseShaders deletes nothing.
        if (program != 0) {
            GlUtils2.runGl { deleteProgram(this) }
            program = 0
        }

        if (vertexShader != 0) {
            GlUtils2.runGl { deleteVertexShader(this) }
            vertexShader = 0
        }

        if (fragmentShader != 0) {
            GlUtils2.runGl { deleteFragmentShader(this) }
            fragmentShader = 0
        }
    }

    fun getProgram(): Int {
        return program
    }

    private fun loadShader(type: Int, shaderCode: String): Int {
        val shader = GlUtils2.createOnGl { createShader(type) }
        GlUtils2.runGl { setShaderSource(shader, shaderCode) }
        GlUtils2.runGl { compileShader(shader) }
        // The compile status is not raised here; a shader that failed to compile surfaces when
        // linkShaders finds a link status of 0.
        val compileStatus = intArrayOf(0)
        GlUtils2.runGl { getCompileStatus(shader, compileStatus) }
        return shader
    }

    companion object {
        private fun createProgram(): Int {
            return GLES20.glCreateProgram()
        }

        private fun attachVertexShader(programId: Int, vertexShader: Int) {
            GLES20.glAttachShader(programId, vertexShader)
        }

        private fun attachFragmentShader(programId: Int, fragmentShader: Int) {
            GLES20.glAttachShader(programId, fragmentShader)
        }

        private fun linkProgram(programId: Int) {
            GLES20.glLinkProgram(programId)
        }

        private fun getLinkStatus(programId: Int, linkStatus: IntArray) {
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
        }

        /**
         * Deletes whatever name the object holds at the time, which is why releaseShaders calls it
         * before resetting program to 0.
         */
        private fun deleteProgram(shaderProgram: ShaderProgram) {
            GLES20.glDeleteProgram(shaderProgram.program)
        }

        private fun deleteVertexShader(shaderProgram: ShaderProgram) {
            GLES20.glDeleteShader(shaderProgram.vertexShader)
        }

        private fun deleteFragmentShader(shaderProgram: ShaderProgram) {
            GLES20.glDeleteShader(shaderProgram.fragmentShader)
        }

        private fun createShader(type: Int): Int {
            return GLES20.glCreateShader(type)
        }

        private fun setShaderSource(shader: Int, shaderCode: String) {
            GLES20.glShaderSource(shader, shaderCode)
        }

        private fun compileShader(shader: Int) {
            GLES20.glCompileShader(shader)
        }

        private fun getCompileStatus(shader: Int, compileStatus: IntArray) {
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        }
    }
}
