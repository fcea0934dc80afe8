/*
 * Provides one shared DisposableEffectResult whose dispose does nothing, for effects without
 * cleanup.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.runtime.DisposableEffectResult

@JvmField
val EmptyDisposableEffect: DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
    }
}

fun emptyDisposableEffect(): DisposableEffectResult = EmptyDisposableEffect
