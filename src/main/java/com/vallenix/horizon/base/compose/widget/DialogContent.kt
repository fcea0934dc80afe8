/*
 * Draws the sheet's surface: bottom padding that clears the navigation bar, a capped width, and a
 * white shaped background. It provides dismissCallback through LocalDialogInterfaceProvider, so
 * the content can read LocalDialogInterface and call onConfirm to close the dialog.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.dialogShape

internal class DialogContent(
    private val dismissCallback: DismissCallback,
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val density = LocalDensity.current
        val safeBottom = WindowInsets.navigationBars.getBottom(density)
        // getBottom returns pixels, which are converted to dp here. For example, 48px at density 2
        // gives 24dp. An inset of 0 falls back to a fixed 24dp margin.
        val safePaddingBottom = if (safeBottom > 0) {
            with(density) { safeBottom.toDp() }
        } else {
            24.dp
        }
        // Clickable without action so taps on the sheet don't reach the dim background
        val modifier = Modifier
            .padding(bottom = safePaddingBottom)
            .widthIn(max = 560.dp)
            .background(Color.White, dialogShape)
            .clickable(onClick = ::doNothing)

        Box(modifier = modifier) {
            CompositionLocalProvider(
                LocalDialogInterfaceProvider provides dismissCallback,
                content = content
            )
        }
    }

    private fun doNothing() {}
}
