/*
 * Carries a dialog request, with a title, body text, two button labels, two callback strings and a
 * dialog type, and converts it to and from a WShowDialog protobuf. parseFrom decodes bytes and
 * passes the message to fromProto, which overwrites only the fields the message sets on this same
 * instance. serializeTo writes the message that toProto builds from the non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto.WShowDialog
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShowDialog(
     var title: String? = null,
     var content: String? = null,
     var cancelButtonText: String? = null,
     var confirmButtonText: String? = null,
     var onCancel: String? = null,
     var onConfirm: String? = null,
     var type: WShowDialog.DialogType? = null
): IProtoData {
    override val typeCode: Int = 202
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WShowDialog.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Mutates and returns this instance. Each field is guarded by its has-check, so unset fields
     * keep whatever the object held before, including values passed to the constructor.
     */
    fun fromProto(proto: WShowDialog): WebShowDialog{
        if (proto.hasTitle()) {
            this.title = proto.title
        }
        if (proto.hasContent()) {
            this.content = proto.content
        }
        if (proto.hasCancelButtonText()) {
            this.cancelButtonText = proto.cancelButtonText
        }
        if (proto.hasConfirmButtonText()) {
            this.confirmButtonText = proto.confirmButtonText
        }
        if (proto.hasOnCancel()) {
            this.onCancel = proto.onCancel
        }
        if (proto.hasOnConfirm()) {
            this.onConfirm = proto.onConfirm
        }
        if (proto.hasType()) {
            this.type = proto.type
        }
        return this
    }

    /**
     * Null properties are skipped, so the built message reports them as unset and a later
     * fromProto leaves the receiver's values alone.
     */
    fun toProto(): WShowDialog{
        val builder = WShowDialog.newBuilder()
        title?.let { builder.setTitle(it) }
        content?.let { builder.setContent(it) }
        cancelButtonText?.let { builder.setCancelButtonText(it) }
        confirmButtonText?.let { builder.setConfirmButtonText(it) }
        onCancel?.let { builder.setOnCancel(it) }
        onConfirm?.let { builder.setOnConfirm(it) }
        type?.let { builder.setType(it) }
        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
