/*
 * Holds a WJumpSettingPage request, whose only field is a PermissionType enum value, under
 * typeCode 703. The value passes straight through as the protobuf enum in both directions, with no
 * mapping of its own in between.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.PermissionType
import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.WJumpSettingPage
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 使用系统去跳转相应权限的设置页面
 */
public class WebJumpSettingPage(
  /**
 * enum PermissionType
 */
  public var jumpType: PermissionType? = null) : IProtoData {
  override val typeCode: Int = 703

  public fun fromProto(proto: WJumpSettingPage): WebJumpSettingPage {
    // The enum object from the proto is stored as it is, and when the field is absent jumpType
    // keeps its current value.
    if (proto.hasJumpType()) this.jumpType = proto.getJumpType()

          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WJumpSettingPage.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WJumpSettingPage {
    val builder = WJumpSettingPage.newBuilder()
    this.jumpType?.let { builder.setJumpType(it) }

    return builder.build()
  }
}
