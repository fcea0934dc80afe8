/*
 * A callable composable holding an alpha and a dialog: invoking it runs
 * PauseFullScreenDialog.renderPauseContent for that dialog inside CommonComposeContent with that
 * alpha.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.runtime.Composable
import com.vallenix.horizon.base.compose.CommonComposeContent

class PauseContentLambda(
    private val alpha: Float,
    private val dialog: PauseFullScreenDialog,
) {
    @Composable
    operator fun invoke() {
        CommonComposeContent(alpha = alpha) {
            PauseFullScreenDialog.renderPauseContent(dialog)
        }
    }
}
