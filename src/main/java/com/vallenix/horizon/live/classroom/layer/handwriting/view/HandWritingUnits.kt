package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallenix.horizon.base.compose.UiScale

/**
 * A size of the 1920-wide design, in dp scaled by the UI scale the layer's theme provides.
 */
val Int.x: Dp
    @Composable
    @ReadOnlyComposable
    get() = (this * UiScale.current).dp

/**
 * The size in pixels at the current density.
 */
@Composable
@ReadOnlyComposable
fun Dp.toPx(): Float = value * LocalDensity.current.density
