package com.vallenix.horizon.live.classroom.layer.cocos_web

import area.HandwritingArea
import proto.horizon.bridge.common.FullRect

object CompressedImage {

    /** [area] as the bridge's rect, with the same fractions. */
    fun toProtoRect(area: HandwritingArea): FullRect = FullRect.newBuilder()
        .setX(area.x)
        .setY(area.y)
        .setWidth(area.width)
        .setHeight(area.height)
        .build()
}
