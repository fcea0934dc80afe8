/*
 * Describes whether the creator view is hidden or shown; Show carries the cocos ID and optional
 * pass-through areas.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.layer.cocos_web.DesignRect
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2

sealed interface CreatorUIState {
    object Hidden : CreatorUIState

    data class Show(
        val cocosId: String,
        val passThroughDesignArea: DesignRect?,
        val passThroughFullArea: FullRect2?
    ) : CreatorUIState
}
