package com.vallenix.horizon.live.classroom.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.vallenix.horizon.base.compose.CommonComposeContent

/**
 * The classroom's Compose root: the common content with the room's [scale], which the classroom's
 * enlarged sizes read.
 */
fun ComposeView.liveSetContent(scale: Float, content: @Composable () -> Unit) {
    setContent {
        CommonComposeContent(scale = scale, content = content)
    }
}
