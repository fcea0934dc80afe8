/*
 * Hosts Compose content in a dialog's window as an Android view, exposing that window through
 * DialogWindowProvider. No composition is created when the view attaches to a window until
 * setContent has supplied a parent context and content.
 */
package com.vallenix.horizon.base.compose.widget

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

internal class FullScreenDialogLayout(context: Context, override val window: Window) :
    AbstractComposeView(context), DialogWindowProvider {

    var shouldCreateComposition = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    var content by mutableStateOf<@Composable () -> Unit>({})
        private set

    /**
     * The parent context is set before createComposition so the new composition links to the
     * caller's, and content is snapshot state, so reassigning it recomposes.
     */
    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
        createComposition()
    }

    @Composable
    override fun Content() {
        content()
    }
}
