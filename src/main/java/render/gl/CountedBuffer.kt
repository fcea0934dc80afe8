/*
 * A float store that grows only through addValue and is freed by release.
 */
package render.gl

/**
 * A growing list of float values that strokes append vertex data to; the renderers draw it by its
 * count of values.
 */
interface CountedBuffer {
    val count: Int

    /** Bytes per value: the values are floats. */
    val componentCount: Int
        get() = 4

    fun addValue(value: Float)

    fun release()
}
