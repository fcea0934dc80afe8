/*
 * Gives callers one way to decode any incoming box message without knowing its concrete type.
 */
package protodata

import com.bramenia.android.box.proto.base.IProtoData

/**
 * Turns the bytes of one box message, `[typeCode][protobuf]`, into its [IProtoData], or null when
 * the factory does not know the type code.
 */
interface ProtoDataFactory {
    fun create(data: ByteArray): IProtoData?
}
