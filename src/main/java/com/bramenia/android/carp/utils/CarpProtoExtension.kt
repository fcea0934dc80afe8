/*
 * Converts protobuf messages to and from a framed byte format in which each record is one type
 * byte, a varint length, then the message bytes. The private toBytes writes one frame for any
 * message, and the two public wrappers pick the Entry or Header type code. split reads the frames
 * back lazily, copying each into its own array. The layout in split and toBytes must stay the
 * same, or split will misread what toBytes writes.
 */
package com.bramenia.android.carp.utils

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.proto.CarpProto

/**
 * Splits concatenated records (type byte, varint length, message bytes) and yields
 * each record's type together with the full bytes of that record.
 */
fun ByteArray.split(): Sequence<Pair<DataType, ByteArray>> {
  val data = this
  return sequence {
    val stream = CodedInputStream.newInstance(data)
    while (!stream.isAtEnd) {
      val typeCode = stream.readRawByte()
      val messageLength = stream.readRawVarint32()
      val totalBytes = stream.readRawBytes(messageLength)
      // The buffer holds the type byte, the length varint and the body; for example, a 200-byte
      // message needs 1 + 2 + 200 = 203 bytes.
      val bytes = ByteArray(1 + CodedOutputStream.computeRawVarint32Size(messageLength) + messageLength)
      val out = CodedOutputStream.newInstance(bytes)
      out.writeRawByte(typeCode)
      out.writeRawVarint32(messageLength)
      out.writeRawBytes(totalBytes)
      out.flush()
      yield(DataType.fromTypeCode(typeCode) to bytes)
    }
  }
}

private fun MessageLite.toBytes(type: DataType): ByteArray {
  // writeMessageNoTag writes the length varint and then the body, so the buffer is sized the same
  // way as in split.
  val bytes = ByteArray(1 + CodedOutputStream.computeRawVarint32Size(serializedSize) + serializedSize)
  val out = CodedOutputStream.newInstance(bytes)
  out.writeRawByte(type.typeCode)
  out.writeMessageNoTag(this)
  out.flush()
  return bytes
}

fun CarpProto.Entry.entryToBytes() = toBytes(DataType.ENTRY)

fun CarpProto.Header.headerToBytes() = toBytes(DataType.HEADER)
