/*
 * Wraps one vertex attribute of a GLES 2.0 shader program. updateLocation looks up the attribute
 * by name in a linked program, and enable, disable and bindAttribute all use that stored location,
 * so updateLocation must run first. bindAttribute binds the given buffer to GL_ARRAY_BUFFER and
 * then points the attribute at it. Every GL call goes through the GlUtils2 wrappers.
 */
package render.gl

import android.opengl.GLES20

class Attribute(
    private val attributeName: String,
    private val size: Int,
    private val type: Int
) : ShaderVariable {
    /**
     * Stays -1 until updateLocation runs; glGetAttribLocation also returns -1 when the name is not
     * an active attribute of the program.
     */
    private var location: Int = -1

    override fun updateLocation(programId: Int) {
        location = GlUtils2.getOnGl {
            getAttribLocation(programId, this)
        }
    }

    fun bindAttribute(buffer: BufferObject) {
        buffer.type
        GlUtils2.runGl {
            bindBuffer(buffer)
        }
        // The attribute size times the buffer's componentCount, passed as the byte stride: size 2
        // with componentCount 4 gives 8.
        val stride = size * buffer.componentCount
        GlUtils2.runGl {
            setVertexPointer(this, stride)
        }
    }

    fun disable() {
        GlUtils2.runGl {
            disableAttribArray(this)
        }
    }

    fun enable() {
        GlUtils2.runGl {
            enableAttribArray(this)
        }
    }

    fun getLocation(): Int {
        return location
    }

    companion object {
        private fun getAttribLocation(programId: Int, attribute: Attribute): Int {
            return GLES20.glGetAttribLocation(programId, attribute.attributeName)
        }

        private fun bindBuffer(buffer: BufferObject) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer.id)
        }

        private fun setVertexPointer(
            attribute: Attribute,
            stride: Int
        ) {
            // Binding must come first, because glVertexAttribPointer ties the attribute to
            // whatever buffer is bound to GL_ARRAY_BUFFER at this moment. Offset 0 reads from the
            // buffer's start, and values are not normalized.
            GLES20.glVertexAttribPointer(
                attribute.location,
                attribute.size,
                attribute.type,
                false,
                stride,
                0
            )
        }

        private fun disableAttribArray(attribute: Attribute) {
            GLES20.glDisableVertexAttribArray(attribute.location)
        }

        private fun enableAttribArray(attribute: Attribute) {

            GLES20.glEnableVertexAttribArray(attribute.location)
        }
    }
}
