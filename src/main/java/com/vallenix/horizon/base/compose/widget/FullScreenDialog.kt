package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import java.util.UUID

/**
 * Opens a dialog with the given content.
 *
 * @param onDismissRequest Executes when the user tries to dismiss the Dialog.
 * @param content The content to be displayed inside the dialog.
 *
 * The dialog is visible as long as it is part of the composition hierarchy.
 * In order to let the user dismiss the Dialog, the implementation of [onDismissRequest] should
 * contain a way to remove it from the composition hierarchy.
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // The dialog's content lambda is set once inside remember, so this lets it call the latest
    // content after recomposition.
    val currentContent by rememberUpdatedState(content)
    // Saveable, so the dialog keeps the same id across activity recreation.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val darkTheme = isSystemInDarkTheme()
    // A change in view or density builds a new wrapper. The values passed at construction stay as
    // given, and only onDismissRequest and layoutDirection are refreshed by update below.
    val dialog = remember(view, density) {
        FullScreenDialogWrapper(
            onDismissRequest,
            view,
            layoutDirection,
            density,
            dialogId,
            darkTheme
        ).apply {
            setContent(composition) {
                Box(
                    Modifier.semantics { dialog() },
                    contentAlignment = Alignment.TopStart
                ) {
                    currentContent()
                }
            }
        }
    }

    // Keyed on dialog, so a replaced wrapper is dismissed and disposed before the new one shows.
    DisposableEffect(dialog) {
        dialog.show()

        onDispose {
            dialog.dismiss()
            // After dismissal, this releases the child composition that setContent attached to the
            // parent context.
            dialog.disposeComposition()
        }
    }

    // This runs after every successful recomposition, keeping the callback and direction current.
    SideEffect {
        dialog.update(onDismissRequest, layoutDirection)
    }
}
