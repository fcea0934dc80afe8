/*
 * Wraps a File as a StreamSource. Each open call returns a new FileInputStream that the caller
 * must close, and size reads the file's current length. Equality and hash code follow the wrapped
 * File, so two sources for the same path are equal.
 */
package app.source

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileSource private constructor(private val file: File) : StreamSource {

    override fun open(): InputStream {
        return FileInputStream(file)
    }

    fun getFile(): File = file

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FileSource) return false
        return file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    /**
     * Read at call time, so the value follows changes to the file; File.length gives 0 for a
     * missing file.
     */
    override fun size(): Long {
        return file.length()
    }

    companion object {

        @JvmStatic
        fun create(file: File): FileSource {
            return FileSource(file)
        }

        @JvmStatic
        fun createOrNull(file: File?): FileSource? {
            return file?.let { FileSource(it) }
        }
    }
}
