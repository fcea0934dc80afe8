/*
 * Mirrors the twelve fields of a navbar tip message as nullable properties, where null means the
 * field is unset. fromProto and toProto copy them one by one in matching order, and parseFrom and
 * serializeTo wrap those copies for streams. A new field must be added to both copy methods to
 * survive a round trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * Colour fields are plain Ints, so any non-null value, 0 included, is sent as set. text and
 * textHtml are separate fields, and both may be present at once.
 */
class NavbarTipInfoProto (
    var title: String? = null,
    var text: String? = null,
    var icon: String? = null,
    var hidden: Boolean? = null,
    var onButtonPressed: String? = null,
    var iconFormat: WebUiProto.NavbarTipInfoProto.IconFormat? = null,
    var backgroundColor: Int? = null,
    var backgroundImage: String? = null,
    var backgroundImageFormat: String? = null,
    var textColor: Int? = null,
    var hideDivider: Boolean? = null,
    var textHtml: String? = null
): IProtoData {

    override val typeCode = 0

    /**
     * Fills only the present fields and returns this; fields missing from the message keep the
     * values already set on this instance.
     */
    fun fromProto(proto: WebUiProto.NavbarTipInfoProto): NavbarTipInfoProto {
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasText()) {
            text = proto.text
        }
        if (proto.hasIcon()) {
            icon = proto.icon
        }
        if (proto.hasHidden()) {
            hidden = proto.hidden
        }
        if (proto.hasOnButtonPressed()) {
            onButtonPressed = proto.onButtonPressed
        }
        // iconFormat is copied as the generated enum constant, so the value crosses without
        // conversion.
        if (proto.hasIconFormat()) {
            iconFormat = proto.iconFormat
        }
        if (proto.hasBackgroundColor()) {
            backgroundColor = proto.backgroundColor
        }
        if (proto.hasBackgroundImage()) {
            backgroundImage = proto.backgroundImage
        }
        if (proto.hasBackgroundImageFormat()) {
            backgroundImageFormat = proto.backgroundImageFormat
        }
        if (proto.hasTextColor()) {
            textColor = proto.textColor
        }
        if (proto.hasHideDivider()) {
            hideDivider = proto.hideDivider
        }
        if (proto.hasTextHtml()) {
            textHtml = proto.textHtml
        }
        return this
    }

    fun toProto(): WebUiProto.NavbarTipInfoProto {
        val builder = WebUiProto.NavbarTipInfoProto.newBuilder()
        title?.let{
            builder.setTitle(it)
        }
        text?.let{
            builder.setText(it)
        }
        icon?.let{
            builder.setIcon(it)
        }
        hidden?.let{
            builder.setHidden(it)
        }
        onButtonPressed?.let{
            builder.setOnButtonPressed(it)
        }
        // The enum is set directly on the builder; hidden and hideDivider set to false are still
        // written, because only null is skipped.
        iconFormat?.let{
            builder.setIconFormat(it)
        }
        backgroundColor?.let{
            builder.setBackgroundColor(it)
        }
        backgroundImage?.let{
            builder.setBackgroundImage(it)
        }
        backgroundImageFormat?.let{
            builder.setBackgroundImageFormat(it)
        }
        textColor?.let{
            builder.setTextColor(it)
        }
        hideDivider?.let{
            builder.setHideDivider(it)
        }
        textHtml?.let{
            builder.setTextHtml(it)
        }
        return builder.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Decodes the whole stream as one message and throws InvalidProtocolBufferException on
        // malformed input before any field changes.
        return fromProto(WebUiProto.NavbarTipInfoProto.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

}
