package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.OutputStream

suspend fun InputStream.copyTo(
    bufferSize: Int,
    out: OutputStream,
    progress: suspend (Long) -> Unit
): Long = withContext(Dispatchers.IO) {
    val buf = ByteArray(bufferSize)
    var len = this@copyTo.read(buf)
    var done = 0L
    while (len >= 0) {
        // Cancelling the coroutine stops the copy between chunks with a CancellationException.
        ensureActive()

        out.write(buf, 0, len)
        done += len
        len = this@copyTo.read(buf)
        // Called after the next read, so the last call reports the full total. Neither stream is
        // closed here.
        progress(done)
    }

    done
}
