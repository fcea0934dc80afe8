/*
 * Computes MD5 hashes of files and strings as hex text. getFileMd5 streams the file through a
 * DigestInputStream and returns lowercase hex, or an empty string on any failure. verifyMd5
 * compares that result with an expected value, and getStringMd5 returns uppercase hex.
 */
package app.util.file

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Helper {

    /**
     * The comparison is case-sensitive against lowercase hex, so an uppercase expected value never
     * matches.
     */
    fun verifyMd5(file: File?, md5: String): Boolean {
        if (file == null) return false
        return try {
            getFileMd5(file) == md5
        } catch (e: Exception) {
            Log.e("Md5CheckHelper", "e = ${e.message}")
            false
        }
    }

    fun getFileMd5(inputFile: File): String {
        val BUFFER_SIZE = 256 * 1024

        var di: DigestInputStream? = null
        var inputStream: InputStream? = null
        var result = ""

        try {
            val md = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(inputFile)

            di = DigestInputStream(inputStream, md)
            val buf = ByteArray(BUFFER_SIZE)
            // Reading only feeds the digest. The loop stops when read returns -1 at end of file.
            var size = di.read(buf)
            while (size > 0) {
                size = di.read(buf)
            }

            val md5 = di.messageDigest
            val b = md5.digest()
            val sb = StringBuffer()

            for (tmp in b) {
                // Masking with 0xFF maps a negative byte to 0..255, and a single digit gets a
                // leading zero. For example, byte -1 becomes ff and 10 becomes 0a.
                val tmp2 = Integer.toHexString(0xFF and tmp.toInt())
                if (tmp2.length == 1) {
                    sb.append("0")
                }
                sb.append(tmp2)
            }

            result = sb.toString()
        } catch (e: Exception) {
            // result stays empty on failure
        } finally {
            try {
                di?.close()
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 获取字符串的MD5值
     */
    fun getStringMd5(string: String): String {
        // An empty string gives an empty result, not a hash.
        if (string.isEmpty()) {
            return ""
        }
        var md5: MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            // toByteArray encodes as UTF-8, so the bytes do not depend on the platform's default
            // charset.
            val bytes = md5.digest(string.toByteArray())
            var result = ""
            for (b in bytes) {
                val temp = Integer.toHexString(b.toInt() and 0xff)
                result += if (temp.length == 1) "0$temp" else temp
            }
            // Uppercased, unlike getFileMd5's lowercase output.
            return result.uppercase()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
