/*
 * The layer is built lazily. Reading composeView first creates container, which adds itself to
 * room at full size, and then puts the ComposeView inside it. Each view is added only once.
 */
package com.vallenix.horizon.live.classroom.module

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/**
 * A full-size layer over the room ([container]) holding a [composeView], both added to the room
 * on first use.
 */
class UiStateMapper(private val room: ViewGroup) {

    val container: FrameLayout by lazy {
        FrameLayout(room.context).also {
            room.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    val composeView: ComposeView by lazy {
        ComposeView(room.context).also { container.addView(it) }
    }
}
