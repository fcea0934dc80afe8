/*
 * Maps a log entry to the WLogCreated protobuf message: type, content, url, level and a repeated
 * list of KeyValueProto extras. Scalar fields follow the same pattern: set only when non-null
 * going out, and copied only when present coming in. Extras are converted one by one through
 * KeyValueProto's own toProto and fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLogCreated(
    var logType:Int? = null,
    var content:String? = null,
    var url:String? = null,
    var logLevel:Int? = null,
    var extra:List<KeyValueProto>? = null,//key-value
): IProtoData {
    override val typeCode: Int= 9001

    fun toProto(): WebUtilProto.WLogCreated {
        val builder= WebUtilProto.WLogCreated.newBuilder()
        logType?.also{ builder.setLogType(it) }
        content?.also{ builder.setContent(it) }
        url?.also{ builder.setUrl(it) }
        logLevel?.also{ builder.setLogLevel(it) }
        // An empty extra list adds no entries, so on the wire it looks the same as a null list.
        extra?.also{ builder.addAllExtra(it.map{it.toProto()})}
        return builder.build()
    }

    fun fromProto(proto: WebUtilProto.WLogCreated): WebLogCreated {
        if (proto.hasLogType()) {
            logType= proto.logType
        }
        if (proto.hasContent()) {
            content= proto.content
        }
        if (proto.hasUrl()) {
            url= proto.url
        }
        if (proto.hasLogLevel()) {
            logLevel= proto.logLevel
        }
        // extra is replaced only when the message has at least one entry. A round trip of extra =
        // emptyList() into a new object therefore gives null, and a reused object keeps its old
        // list.
        if(proto.extraCount>0){
            extra= proto.extraList.map{
                // A new KeyValueProto is created for each entry, and the list holds whatever its
                // fromProto returns.
                val proto = KeyValueProto()
                proto.fromProto(it)
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WLogCreated.parseFrom(input))
    }

}
