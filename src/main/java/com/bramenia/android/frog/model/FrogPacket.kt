/*
 * Converts a packet between one contiguous byte array and a list of per-entry byte arrays.
 * Whichever form was not supplied is computed on first access and then cached. Each entry is read
 * as a varint tag, a varint length and that many bytes.
 */
package com.bramenia.android.frog.model

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream

/**
 * 负责处理 packet 内部 entry 在 bytearray/list 形式间的转换
 *
 */
class FrogPacket {
    /**
     * Split lazily from data, and null when data is null.
     */
    var serializedEntries: List<ByteArray>? = null
        get() {
            if (field == null) {
                field = splitData()
            }
            return field
        }
        private set

    var data: ByteArray? = null
        get() {
            if (field == null) {
                field = joinEntries()
            }
            return field
        }
        private set


    /**
     * 由 ByteArray 实例化一个 FrogPacket
     */
    constructor(data: ByteArray) {
        this.data = data
    }

    /**
     * 由 数据条目的 list 实例化一个 FrogPacket
     * @param serializedEntries 序列化后的数据条目的 list
     */
    constructor(serializedEntries: List<ByteArray>) {
        this.serializedEntries = serializedEntries
    }

    /**
     * Concatenates the entries with no separators, so a three-byte and a five-byte entry give one
     * eight-byte array. An empty list gives null.
     */
    private fun joinEntries(): ByteArray? {
        val serializedEntries = this.serializedEntries ?: return null
        if (serializedEntries.isEmpty()) {
            return null
        }
        var bufferSize = 0
        for (entry in serializedEntries) {
            bufferSize += entry.count()
        }
        val buffer = ByteArray(bufferSize)
        val output = CodedOutputStream.newInstance(buffer)
        for (entry in serializedEntries) {
            output.writeRawBytes(entry)
        }
        output.flush()
        return buffer
    }

    /**
     * Writes the tag and length back in front of the payload so each entry keeps its own header.
     * For example, tag 10 with length 3 gives 1 + 1 + 3 = 5 bytes.
     */
    private fun readEntry(input: CodedInputStream): ByteArray {
        val tag = input.readRawVarint32()
        val length = input.readRawVarint32()
        val content = input.readRawBytes(length)

        val size = CodedOutputStream.computeRawVarint32Size(tag) +
                CodedOutputStream.computeRawVarint32Size(length) +
                length
        val buffer = ByteArray(size)
        val output = CodedOutputStream.newInstance(buffer)
        output.writeRawVarint32(tag)
        output.writeRawVarint32(length)
        output.writeRawBytes(content)
        output.flush()
        return buffer

    }

    /**
     * Reads entries until the input is used up. If the input is truncated, CodedInputStream
     * throws, and the exception propagates out of the serializedEntries getter.
     */
    private fun splitData(): List<ByteArray>? {
        val data = this.data ?: return null
        val input = CodedInputStream.newInstance(data)
        return generateSequence {
            if (input.isAtEnd) {
                return@generateSequence null
            }
            readEntry(input)
        }.toList()
    }
}
