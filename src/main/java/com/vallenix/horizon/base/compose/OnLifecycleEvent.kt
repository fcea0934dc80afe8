/*
 * A composable helper ties a LifecycleEventObserver to the composition. The observer is added when
 * the effect starts and removed in onDispose.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Hands the screen's lifecycle events to listener while this is in composition. Adding the
 * observer replays the events up to the current state, so a resumed screen gets ON_RESUME at once.
 */
@Composable
fun onLifecycleEvent(listener: (Lifecycle.Event) -> Unit) {
    // The observer calls the latest listener passed in, so a new lambda on recomposition does not
    // re-register it.
    val currentListener by rememberUpdatedState(listener)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so the observer moves over when the LifecycleOwner changes.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> currentListener(event) }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
