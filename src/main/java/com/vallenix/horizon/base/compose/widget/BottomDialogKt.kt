/*
 * Shows a bottom sheet over a dimmed full-screen dialog and animates it in and out. A
 * MutableTransitionState holds visibility: the LaunchedEffect at the end flips its target to true
 * to slide the sheet in. A tap on the dim layer, its accessibility click, or the DismissCallback
 * handed to the content all set the target to false, and a launched watcher calls onDismissRequest
 * only after the exit animation has finished. Content reads that callback through
 * LocalDialogInterface, which DialogContent provides.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.window.DialogWindowProvider
import kotlinx.coroutines.launch

/**
 * Static local with no usable default: reading it outside the provider set in DialogContent
 * throws.
 */
internal val LocalDialogInterfaceProvider = staticCompositionLocalOf<ActionCallback> {
    error("LocalDialogInterface not present")
}

/**
 * Public read-only view, so callers outside the module can read the callback but only this module
 * can provide it.
 */
val LocalDialogInterface: CompositionLocal<ActionCallback>
    get() = LocalDialogInterfaceProvider

@Composable
fun BottomDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    val inspectionMode = LocalInspectionMode.current
    // Starts true in inspection mode so previews show the sheet at once. Otherwise it starts
    // false, so the enter slide plays when the target turns true.
    val dialogVisibleState = remember { MutableTransitionState(inspectionMode) }
    val coroutineScope = rememberCoroutineScope()
    // Setting the target to false starts the sheet's exit slide and the dim fade together. The
    // launched watcher waits for currentState to reach false, which happens when the exit
    // finishes, before calling onDismissRequest. Each call launches its own watcher.
    val animateToDismiss: () -> Unit = remember(dialogVisibleState, coroutineScope, onDismissRequest) {
        dismiss@{
            dialogVisibleState.targetState = false
            coroutineScope.launch {
                dismissWhenHidden(dialogVisibleState, onDismissRequest)
            }
        }
    }
    // Remembered without keys, so it keeps the lambda from the first composition. Calling
    // onConfirm on it plays the same exit as a tap on the dim layer.
    val dialogInterface = remember {
        DismissCallback { animateToDismiss() }
    }
    FullScreenDialog(animateToDismiss) {
        Box(Modifier.fillMaxSize()) {
            // Given targetState rather than currentState, so the dim starts fading and stops
            // taking taps as soon as dismissal begins.
            DimBackground(
                color = Color(0x99000000),
                onDismissRequest = animateToDismiss,
                visibilityState = dialogVisibleState.targetState,
            )
            AnimatedVisibility(
                visibleState = dialogVisibleState,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { it },
                exit = slideOutVertically { it }
            ) {
                with(DialogContent(dialogInterface, content)) {
                    Content()
                }
            }

            val view = LocalView.current
            // The cast throws ClassCastException unless the view's parent implements
            // DialogWindowProvider.
            val ourDialogWindow = view.parent as DialogWindowProvider
            // The sheet animates itself, so the window's own animations are turned off
            SideEffect {
                ourDialogWindow.window.setWindowAnimations(0)
            }
        }
    }

    // Runs once after the first composition, starting the enter slide; in inspection mode the
    // target is already true.
    LaunchedEffect(Unit) { dialogVisibleState.targetState = true }
}

@Composable
private fun DimBackground(
    color: Color,
    onDismissRequest: () -> Unit,
    visibilityState: Boolean,
) {
    // Animates between 0 and 1 with the default tween, and is used as the draw alpha. At 0.5 the
    // scrim color is drawn at half of its own opacity.
    val dialogOpenAnim = animateFloatAsState(
        targetValue = if (visibilityState) 1f else 0f,
        animationSpec = TweenSpec(),
    )

    // While hidden or dismissing, the dim layer has no tap handler and no semantics, so it neither
    // reacts to taps nor shows up for accessibility services.
    val dismissModifier = if (visibilityState) {
        Modifier
            .pointerInput(onDismissRequest) { detectTapGestures { onDismissRequest() } }
            .semantics(mergeDescendants = true) {
                // Index 1 is above the default of 0, so screen readers visit the sheet content
                // before this close action.
                traversalIndex = 1f
                contentDescription = "close dialog"
                onClick {
                    onDismissRequest()
                    // Returning true reports the accessibility action as handled.
                    true
                }
            }
    } else {
        Modifier
    }

    fun DrawScope.drawDimBackground() {
        drawRect(
            color = color,
            alpha = (dialogOpenAnim.value).coerceIn(0f, 1f)
        )
    }

    Canvas(modifier = Modifier.fillMaxSize() then dismissModifier) {
        drawDimBackground()
    }
}
