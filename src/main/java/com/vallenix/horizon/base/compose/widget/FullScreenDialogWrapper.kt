/*
 * A ComponentDialog hosts a FullScreenDialogLayout. The init block sets up a transparent,
 * frameless window that fills the screen and links the layout to the view-tree owners of
 * composeView. setContent composes into the layout under the caller's CompositionContext, so
 * composition locals flow into the dialog. update replaces the dismiss callback and layout
 * direction, and disposeComposition ends the layout's composition.
 */
package com.vallenix.horizon.base.compose.widget

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window behind [FullScreenDialog]: a dialog filling the screen with no frame of its own,
 * whose content is composed as a child of the composition that shows it. Back asks
 * [onDismissRequest] rather than closing the window.
 */
internal class FullScreenDialogWrapper(
    private var onDismissRequest: () -> Unit,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
    darkTheme: Boolean,
) : ComponentDialog(composeView.context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val dialogLayout: FullScreenDialogLayout

    init {
        // Fails at once if there is no window, since every following step configures it.
        val window = window ?: error("Dialog has no window")
        // requestFeature has to run before setContentView below, which otherwise makes it throw.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLayout = FullScreenDialogLayout(context, window).apply {
            // Keeps rememberSaveable state of the dialog apart from that of the screen below
            setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            // Children may draw outside the layout's bounds.
            clipChildren = false
        }
        setContentView(dialogLayout)
        // The dialog window is a separate view tree, so the lifecycle, ViewModel store and
        // saved-state owners are copied from the calling view. Without them the composition inside
        // could not find these owners.
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // MATCH_PARENT in both directions gives the content the whole screen instead of a wrapped
        // dialog size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With darkTheme false the status bar gets dark icons for a light page; with true it gets
        // light icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !darkTheme
        // Reuses update, so the constructor and later calls set callback and direction the same
        // way.
        update(onDismissRequest, layoutDirection)
        // Registered on the dialog's own dispatcher, so back calls the current onDismissRequest
        // field, which update may have replaced, instead of closing the dialog.
        onBackPressedDispatcher.addCallback(this) { this@FullScreenDialogWrapper.onDismissRequest() }
    }

    fun setContent(parentComposition: CompositionContext, children: @Composable () -> Unit) {
        dialogLayout.setContent(parentComposition, children)
    }

    fun update(onDismissRequest: () -> Unit, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        // Maps Compose's direction onto the View constant, so the layout and its children follow
        // the caller's left-to-right or right-to-left order.
        dialogLayout.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }
}
