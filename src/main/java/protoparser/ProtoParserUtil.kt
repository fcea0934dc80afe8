/*
 * parse and parseOrNull read a ByteString and parseFrom reads a whole InputStream, all through the
 * same try and log pattern. Only InvalidProtocolBufferException is caught, so other exceptions
 * still reach the caller, and a null result always means malformed input.
 */
package protoparser

import app.log2.AppLog
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import java.io.InputStream

/**
 * 用给定 [Parser] 解析 proto，解析失败时记录日志并返回 null，而不是抛给调用方。
 */
object ProtoParserUtil {

    fun <T> parse(parser: Parser<T>, data: ByteString): T? = try {
        parser.parseFrom(data)
    } catch (e: InvalidProtocolBufferException) {
        AppLog.logError(TAG, "proto error", e)
        null
    }

    /**
     * Same result as parse; it differs only in name.
     */
    fun <T> parseOrNull(parser: Parser<T>, data: ByteString): T? = parse(parser, data)

    fun <T> parseFrom(parser: Parser<T>, input: InputStream): T? = try {
        parser.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        AppLog.logError(TAG, "proto error", e)
        null
    }

    private const val TAG = "ProtoParserUtil"
}
