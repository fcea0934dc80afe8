/*
 * Collects floats on the CPU side and mirrors them into a GL array buffer on demand. addValue
 * appends a value and marks the data dirty. Reading id lazily generates the GL buffer name, binds
 * it to GL_ARRAY_BUFFER, uploads every value with GL_STATIC_DRAW and then returns the handle.
 * release deletes the GL buffer, installs a fresh generator and marks the data dirty, so the next
 * read of id recreates and re-uploads. Reading id is where the GL work happens.
 */
package render.gl

import android.opengl.GLES20
import java.nio.FloatBuffer

class FloatVertexBuffer : BufferObject, CountedBuffer {
    private val values = ArrayList<Float>()
    /**
     * Set by addValue and release and cleared by id; a buffer that never receives a value is never
     * uploaded.
     */
    private var dirty = false
    /**
     * A var, so release can swap in a new lazy; isInitialized lets release skip buffers that were
     * never generated.
     */
    private var handleLazy = lazy { generateId() }
    private val handle: Int
        get() = handleLazy.value

    override val type: Int
        get() = GLES20.GL_FLOAT

    override val componentCount: Int
        get() = super<CountedBuffer>.componentCount

    override fun addValue(value: Float) {
        dirty = true
        values.add(value)
    }

    override val count: Int
        get() = values.size

    override val id: Int
        get() {
            if (dirty) {
                // Cleared before uploading; each upload re-sends the whole list, not only the
                // values added since the last one.
                dirty = false
                GlUtils2.runGl { bindBuffer(this) }
                GlUtils2.runGl { uploadData(this) }
            }
            return handle
        }

    private fun toFloatBuffer(list: ArrayList<Float>): FloatBuffer {
        val data = ArrayList(list).map { it ?: 0f }.toFloatArray()
        val buffer = FloatBuffer.allocate(list.size)
        buffer.put(data)
        buffer.position(0)
        return buffer
    }

    override val sizeInBytes: Int
        get() = super<BufferObject>.sizeInBytes

    override fun release() {
        // Returns early when no GL name was ever generated, so there is nothing to delete.
        if (!handleLazy.isInitialized()) return
        val deleteBufferIds = intArrayOf(handle)
        GlUtils2.runGl { deleteBuffers(deleteBufferIds) }
        handleLazy = lazy { generateId() }
        dirty = true
    }

    companion object {
        private fun generateId(): Int {
            // glGenBuffers writes the new buffer name into index 0 of this array.
            val bufferIds = intArrayOf(0)
            GlUtils2.runGl { genBuffers(bufferIds) }
            return bufferIds[0]
        }

        private fun genBuffers(genBuffers: IntArray) {
            GLES20.glGenBuffers(1, genBuffers, 0)
        }

        private fun bindBuffer(vertexBuffer: FloatVertexBuffer) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer.handle)
        }

        private fun uploadData(vertexBuffer: FloatVertexBuffer) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.sizeInBytes,
                vertexBuffer.toFloatBuffer(vertexBuffer.values), GLES20.GL_STATIC_DRAW)
        }

        private fun deleteBuffers(genBuffers: IntArray) {
            GLES20.glDeleteBuffers(1, genBuffers, 0)
        }
    }
}
