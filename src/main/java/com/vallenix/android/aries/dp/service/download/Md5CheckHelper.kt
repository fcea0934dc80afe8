/*
 * Computes a file's MD5 as lowercase hex and compares it with an expected string. computeMd5
 * streams the file through a DigestInputStream in 256 KB reads, then formats each digest byte as
 * two hex digits. checkMd5 calls it and returns false for a null file or for any exception.
 */
package com.vallenix.android.aries.dp.service.download

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest

object Md5CheckHelper {
    private const val TAG = "Md5CheckHelper"

    fun checkMd5(file: File?, md5: String): Boolean {
        if (file == null) {
            return false
        }
        return try {
            val md5Compare = computeMd5(file)
            // The comparison is case-sensitive, so an uppercase expected hash never matches the
            // lowercase output.
            md5Compare == md5
        } catch (e: Exception) {
            Log.e(TAG, "e = ${e.message}")
            false
        }
    }

    fun computeMd5(inputFile: File): String {
        var inputStream: InputStream? = null
        var fis: FileInputStream? = null
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            fis = FileInputStream(inputFile)
            inputStream = DigestInputStream(fis, messageDigest)
            var buffer = ByteArray(256 * 1024)
            // The loop body is empty because reading alone feeds the digest; the loop stops when
            // read returns -1 or 0.
            while (inputStream?.read(buffer)!! > 0) {

            }
            buffer = messageDigest.digest()

            val sb = StringBuffer()
            for (b in buffer) {
                var tmp = Integer.toHexString(b.toInt() and 0xFF)
                // Bytes below 0x10 produce a single hex digit, so a zero is prepended, turning
                // 0x0a into 0a.
                if (tmp.length == 1) {
                    sb.append('0')
                }
                sb.append(tmp)
            }
            return sb.toString()
        } catch (e: Exception) {
            // ignore
        } finally {
            try {
                inputStream?.close()
                fis?.close()
            } catch (e: Exception) {
            }
        }
        return ""
    }
}
