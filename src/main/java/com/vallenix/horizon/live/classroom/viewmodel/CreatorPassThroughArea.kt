/*
 * Ties a cocos ID to optional pass-through regions, given as a design rect and a full rect.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.layer.cocos_web.DesignRect
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2

class CreatorPassThroughArea(
    val cocosId: String,
    val passThroughDesignArea: DesignRect?,
    val passThroughFullArea: FullRect2?
)
