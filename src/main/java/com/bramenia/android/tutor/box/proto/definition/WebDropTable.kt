/*
 * Carries a request to drop a database table named by tableName as WebStoreProto.WDropTable with
 * type code 102. A null tableName builds a message with no fields. parseFrom sets tableName only
 * when the input has one and returns this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 删除数据库表
 */
class WebDropTable(
    var tableName: String? = null
) : IProtoData {

    override val typeCode: Int = 102

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WDropTable.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebStoreProto.WDropTable {
        val builder = WebStoreProto.WDropTable.newBuilder()
        tableName?.run(builder::setTableName)
        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WDropTable): WebDropTable {
        // Without a tableName in the input, any earlier value on this instance is kept.
        if (proto.hasTableName()) tableName = proto.tableName
        return this
    }
}
