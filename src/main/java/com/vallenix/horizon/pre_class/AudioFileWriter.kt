/*
 * Builds a WAV file from raw PCM chunks. open truncates the file and writes 44 zero bytes as a
 * placeholder, write appends chunks and counts their bytes, and finish overwrites the placeholder
 * once the total is known. Chunks written before open, or after finish or close, are dropped
 * without error, while finish without an open file throws.
 */
package com.vallenix.horizon.pre_class

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Writes the microphone's PCM (16 kHz, mono, 16 bit, as YLDeviceModule records it) to a WAV file:
 * open reserves the header, write appends samples, finish fills in the header and closes.
 */
class AudioFileWriter(val file: File) {
    private var output: RandomAccessFile? = null
    /**
     * Bytes of PCM appended since open; finish derives both the data size and the RIFF size from
     * it.
     */
    private var dataSize = 0L

    @Throws(IOException::class)
    fun open() {
        file.parentFile?.mkdirs()
        output = RandomAccessFile(file, "rw").apply {
            // Truncates any earlier recording at this path, so stale samples never follow the new
            // header.
            setLength(0)
            write(ByteArray(HEADER_SIZE))
        }
        dataSize = 0
    }

    @Synchronized
    @Throws(IOException::class)
    fun write(pcm: ByteArray) {
        val out = output ?: return
        out.write(pcm)
        dataSize += pcm.size
    }

    @Synchronized
    @Throws(IOException::class)
    fun finish() {
        val out = output ?: throw IOException("recording file is not open")
        // Worked example: one second is 32000 bytes, giving a RIFF size of 32000 + 44 - 8 = 32036,
        // a byte rate of 16000 × 1 × 2 = 32000, a block align of 2 and a data size of 32000.
        val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt((dataSize + HEADER_SIZE - 8).toInt()).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(CHANNELS.toShort()).putInt(SAMPLE_RATE)
            .putInt(SAMPLE_RATE * CHANNELS * 2).putShort((CHANNELS * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(dataSize.toInt())
        out.seek(0)
        out.write(header.array())
        close(false)
    }

    /** Closes the file, deleting it when [delete] is true. */
    @Synchronized
    @Throws(IOException::class)
    fun close(delete: Boolean) {
        try {
            output?.close()
        } finally {
            output = null
            if (delete) {
                file.delete()
            }
        }
    }

    private companion object {
        const val HEADER_SIZE = 44
        const val SAMPLE_RATE = 16000
        const val CHANNELS = 1
    }
}
