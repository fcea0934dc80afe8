package livemessage

import app.utf8.Utf8Codec
import java.io.InputStream
import java.io.OutputStream

/*
 * LiveMessage 的 framing：`[typeCode][protobuf]`，typeCode 按 UTF-8 码点写在头部，
 * 与 box 协议的 typeCode 前缀相同。
 */

/** 从头部读出 typeCode，流随后停在 protobuf 字节处。 */
fun InputStream.readTypeCode(): Int = Utf8Codec.readCodePoint(this)

/** 写入 typeCode 头部，返回写入的字节数。 */
fun OutputStream.writeTypeCode(typeCode: Int): Int = Utf8Codec.writeCodePoint(this, typeCode)
