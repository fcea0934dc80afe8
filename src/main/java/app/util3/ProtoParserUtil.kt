/*
 * Protobuf parser extensions that take a ByteString or an InputStream. On malformed data they log
 * the error under the tag "Proto" and return null instead of throwing.
 */
package app.util3

import app.log2.AppLog
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import java.io.InputStream

/**
 * 解析失败时记录日志并返回 null。
 */
fun <T> Parser<T>.parseOrNull(data: ByteString): T? {
    return try {
        this.parseFrom(data)
    } catch (e: InvalidProtocolBufferException) {
        AppLog.e("Proto", "message is invalid", e)
        null
    }
}

fun <T> Parser<T>.parseOrNull(data: InputStream): T? {
    return try {
        // The stream is not closed here, so the caller keeps ownership of it.
        this.parseFrom(data)
    } catch (e: InvalidProtocolBufferException) {
        AppLog.e("Proto", "message is invalid", e)
        null
    }
}
