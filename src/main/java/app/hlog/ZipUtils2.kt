/*
 * Writes the given files into one zip archive at maximum compression, each under its bare file
 * name, replacing any existing target. It throws IOException if the archive ends up missing or
 * empty.
 */
package app.hlog

import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal object ZipUtils2 {
    @Throws(IOException::class)
    fun zipFiles(files: List<File>, targetZipFile: File) {
        targetZipFile.parentFile?.mkdirs()
        if (targetZipFile.exists()) {
            targetZipFile.delete()
        }

        ZipOutputStream(
            BufferedOutputStream(targetZipFile.outputStream(), 8192)
        ).use { zos ->
            zos.setLevel(Deflater.BEST_COMPRESSION)
            files.forEach { file ->
                val entry = ZipEntry(file.name)
                zos.putNextEntry(entry)
                // Each source is streamed in 8192-byte chunks and closed before its entry is
                // closed.
                file.inputStream().use { fis ->
                    fis.copyTo(zos, 8192)
                }
                zos.closeEntry()
            }
        }

        // This check runs after use has closed the stream, so the length covers the finished
        // archive.
        if (!targetZipFile.exists() || targetZipFile.length() == 0L) {
            throw IOException("Failed to create zip file or zip file is empty: ${targetZipFile.path}")
        }
    }
}
