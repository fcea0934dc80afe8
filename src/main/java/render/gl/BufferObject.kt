/*
 * Describes a GL buffer that can be bound by its id and freed with release.
 */
package render.gl

/**
 * A GL buffer object: its GL name, value type and size, as Attribute binds it to a vertex array.
 */
interface BufferObject {
    val type: Int

    val id: Int

    val count: Int

    /** Bytes per value. */
    val componentCount: Int

    /**
     * Example: 100 values at 4 bytes each give 400 bytes.
     */
    val sizeInBytes: Int
        get() = count * componentCount

    fun release()
}
