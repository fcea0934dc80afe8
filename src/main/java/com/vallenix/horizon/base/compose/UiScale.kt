/*
 * Wraps the scale CompositionLocal from CompositionLocals as a Float local. local and localScale
 * return the same object, and current reads it during composition.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.theme.CompositionLocals

/**
 * The UI scale factor that CommonComposeContent provides; reads give 1 where none is provided.
 */
object UiScale {
    /**
     * Unchecked: nothing here confirms that the local holds a Float.
     */
    @Suppress("UNCHECKED_CAST")
    val local: ProvidableCompositionLocal<Float> =
        CompositionLocals.getLocalScale() as ProvidableCompositionLocal<Float>

    fun localScale(): ProvidableCompositionLocal<Float> = local

    val current: Float
        @Composable
        @ReadOnlyComposable
        get() = local.current
}
