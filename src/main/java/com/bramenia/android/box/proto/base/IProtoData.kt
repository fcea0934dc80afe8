package com.bramenia.android.box.proto.base

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

/**
 * parseFrom is called on an existing instance and returns the parsed data. typeCode tells kinds of
 * data apart.
 */
interface IProtoData : Serializable {

    /**
     * The units of data need different typeCode to identify.
     */
    val typeCode: Int

    /**
     * Read data from [input].
     * @return a protocol data instance.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun parseFrom(input: InputStream): IProtoData

    /**
     * Write data to [output].
     * @return the total count of bytes that this data write to [output].
     */
    fun serializeTo(output: OutputStream): Int

}
