/*
 * Holds a version number list read from a stream as an int count followed by that many ints, and
 * compares it against 1.0.7 for compatibility.
 */
package app.metadata2

import app.version.BaseVersion
import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {

    // 检查版本是否兼容
    fun isCompatible(): Boolean = isCompatibleWith(VERSION_1_0_7)

    companion object {
        val VERSION_1_0_7 = BinaryVersion(1, 0, 7)

        // 定义一个UNKNOWN版本，表示未知版本
        val UNKNOWN = BinaryVersion()

        // 读取二进制版本号
        fun read(stream: InputStream): BinaryVersion {

                val dataInputStream  = DataInputStream(stream)
                // The ints are big-endian. A count of 0 or less gives an empty range, so the
                // version has no numbers.
                val size = dataInputStream.readInt()
                val number = (1..size).map { dataInputStream.readInt() }.toIntArray()
                return BinaryVersion(*number)

        }
    }


}
