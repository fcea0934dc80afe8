/*
 * Converts log protobuf messages to and from a framed form where each record is one type byte, a
 * varint payload length and the payload. The encoders prefix an Entry or Header with its DataType
 * code. The splitter walks concatenated records and copies each into its own framed buffer.
 */
@file:JvmName("ProtoExtensionKt")

package com.bramenia.android.common.log.utils

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.carp.proto.`CarpProto$Entry` as Entry
import com.bramenia.android.carp.proto.`CarpProto$Header` as Header

// Splits a buffer of [type byte][varint size][payload] records, yielding each record whole with its type.
internal fun ByteArray.splitAsCommonLog() : Sequence<Pair<DataType,ByteArray>> = sequence {
    val codedInputStream = CodedInputStream.newInstance(this@splitAsCommonLog)
    while (!codedInputStream.isAtEnd) {
        val code = codedInputStream.readRawByte()
        val size = codedInputStream.readRawVarint32()
        val byteArray = codedInputStream.readRawBytes(size)
        // Sized as type byte plus length varint plus payload; for example, a 200-byte payload
        // needs a 2-byte varint, giving 203 bytes.
        val entryBuffer = ByteArray(1 + CodedOutputStream.computeRawVarint32Size(size) + size)
        val codeOutputStream = CodedOutputStream.newInstance(entryBuffer)
        codeOutputStream.writeRawByte(code)
        codeOutputStream.writeRawVarint32(size)
        codeOutputStream.writeRawBytes(byteArray)
        codeOutputStream.flush()
        yield(Pair(DataType.fromTypeCode(code.toInt()),entryBuffer))
    }
}

private fun MessageLite.encodeWithType(type: DataType): ByteArray {
    val size = serializedSize
    val buffer = ByteArray(1 + CodedOutputStream.computeRawVarint32Size(size)
            + size.toInt()
    )
    val outputStream = CodedOutputStream.newInstance(buffer)
    outputStream.writeRawByte(type.typeCode)
    // writeMessageNoTag writes the length varint before the message, which is why the buffer
    // reserves room for it.
    outputStream.writeMessageNoTag(this)
    outputStream.flush()
    return buffer
}

fun Entry.entryToBytes():ByteArray{
    return this.encodeWithType(DataType.ENTRY)
}

fun Header.headerToBytes():ByteArray{
    return this.encodeWithType(DataType.HEADER)
}
