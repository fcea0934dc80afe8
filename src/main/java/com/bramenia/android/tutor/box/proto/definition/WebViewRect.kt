/*
 * Holds four optional float ratios for the WebViewRect protobuf message and converts them both
 * ways, one field at a time. toProto sets only the non-null ratios, and fromProto copies back only
 * the ones the message marks as present, so each field's null-or-set state carries across a round
 * trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebViewRect : IProtoData {
    override val typeCode = 0

    var leftRatio : Float? = null
    var topRatio : Float? = null
    var widthRatio : Float? = null
    var heightRatio : Float? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebCommonProto.WebViewRect.parseFrom(input)
        return fromProto(pb)
    }
    override fun serializeTo(output : OutputStream) : Int {

        val pb = toProto()
        pb.writeTo(output)
        return pb.serializedSize
    }

    constructor(leftRatio : Float?  , topRatio : Float? , widthRatio : Float?  , heightRatio : Float?  ) {
        this.leftRatio = leftRatio
        this.topRatio = topRatio
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    fun toProto() : WebCommonProto.WebViewRect {
        val builder = WebCommonProto.WebViewRect.newBuilder()
        // For example, a rect with only widthRatio = 0.5f builds a message with just that field
        // set, and the other three stay unset.
        leftRatio?.let {
            builder.setLeftRatio(it)
        }
        topRatio?.let {
            builder.setTopRatio(it)
        }
        widthRatio?.let {
            builder.setWidthRatio(it)
        }
        heightRatio?.let {
            builder.setHeightRatio(it)
        }
        return builder.build()
    }

    fun fromProto(proto : WebCommonProto.WebViewRect)  : WebViewRect {
        // The presence checks matter because an unset field's getter returns its default value
        // instead of signalling absence, which would turn a missing ratio into a number rather
        // than leaving it null.
        if(proto.hasLeftRatio()) {
            leftRatio = proto.leftRatio
        }
        if(proto.hasTopRatio()) {
            topRatio = proto.topRatio
        }
        if(proto.hasWidthRatio()) {
            widthRatio = proto.widthRatio
        }
        if(proto.hasHeightRatio()) {
            heightRatio = proto.heightRatio
        }
        return this
    }


}
