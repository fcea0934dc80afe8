/*
 * Converts between Unicode code points and UTF-8 byte sequences, one sequence at a time, over Java
 * streams. readCodePoint reads a lead byte, asks getSequenceLength how many bytes the sequence
 * has, collects them into an IntArray and passes that to decodeCodePoint. writeCodePoint works the
 * other way: it picks the length from the value and writes the lead byte and continuation bytes
 * itself.
 */
package app.utf8

import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes single UTF-8 byte sequences as code points.
 */
object Utf8Codec {
    /*
     * The sequence length is the number of leading one bits of the first byte;
     * a first byte without the high bit set is a single-byte sequence.
     */
    fun getSequenceLength(b: Int): Int {
        // Only 0x80 itself is rejected; another continuation byte such as 0x81 has bit 0x40 clear
        // and comes back as length 1.
        if (b == 0x80) {
            throw RuntimeException("It's not allowed to be 0x80 for utf8's first byte!")
        }

        var len = 1
        if (b and 0x80 == 0) {
            return len
        }

        // Counts set bits downward from 0x40: for 0xE2 bits 0x40 and 0x20 are set and 0x10 is
        // clear, giving 3.
        var mask = 0x40
        while (b and mask != 0) {
            mask = mask shr 1
            len++
        }
        return len
    }

    fun decodeCodePoint(inBuf: IntArray?): Int {
        if (inBuf == null) {
            return 0
        }

        val len = inBuf.size
        if (len == 0) {
            return 0
        }

        if (len == 1) {
            return inBuf[0] and 0x7f
        }

        if (len > 4) {
            throw RuntimeException("Not allowed to be more than 4 bytes! length=$len")
        }

        var codePoint = 0
        var bit = 1
        while (bit <= len) {
            val inIndex = len - bit
            val b = inBuf[inIndex]

            // The lead byte is handled last, and its mask clears the top len+1 bits, e.g. 0x0f for
            // len 3. Tracing E2 82 AC gives 0x2C, then 0x02 shifted by 6, then 0x2 shifted by 12,
            // which is 0x20AC.
            val mask = if (bit == len) {
                var res = 0xff
                for (i in 0..len) {
                    res = res.xor(0x80 shr i)
                }
                res
            } else {
                0x3f
            }

            codePoint = codePoint.or((b and mask) shl ((bit - 1) * 6))
            bit += 1
        }

        return codePoint
    }

    fun readCodePoint(input: InputStream): Int {
        // available() is checked first so that a short stream throws instead of blocking.
        if (input.available() < 1) {
            throw RuntimeException("InputStream is smaller than 1.")
        }

        val b = input.read()
        val seqLen = getSequenceLength(b)

        val need = seqLen - 1
        if (input.available() < need) {
            throw RuntimeException("InputStream is smaller than needed, available=" + input.available() + ", need=" + need)
        }
        val input2 = IntArray(seqLen)
        input2[0] = b
        for (i in 1 until seqLen) {
            input2[i] = input.read()
        }

        return decodeCodePoint(input2)
    }

    fun writeCodePoint(output: OutputStream, codePoint: Int): Int {
        if (codePoint <= 0x7f) {
            output.write(codePoint)
            return 1
        }

        if (codePoint > 0x1fffff) {
            throw RuntimeException("Utf8 does not support number larger than 0x10ffff, type=0x" + Integer.toHexString(codePoint))
        }

        val seqLen: Int = if (codePoint <= 0x7ff) {
            2
        } else if (codePoint <= 0xffff) {
            3
        } else {
            4
        }

        // For seqLen 3 this gives prefix 0xE0, and the lead byte is then masked with 0x0f, so
        // 0x20AC is written as 0xE2 0x82 0xAC.
        var mask = 0xff
        var prefix = 0
        for (i in 0 until seqLen) {
            val bit = 0x80 shr i
            prefix = prefix.or(bit)
            mask = mask.xor(bit)
        }

        val b = (codePoint shr (seqLen - 1) * 6).and(mask.xor(0x80 shr seqLen)).or(prefix)
        output.write(b)

        for (i in 2..seqLen) {
            output.write((codePoint shr (seqLen - i) * 6).and(0x3f).or(0x80))
        }

        return seqLen
    }
}
