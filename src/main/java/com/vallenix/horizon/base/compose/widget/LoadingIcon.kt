/*
 * A thin wrapper over Material3's indeterminate CircularProgressIndicator with its colour fixed to
 * white.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified

/**
 * A white spinning loading icon, [size] wide unless unspecified (then [modifier] sizes it).
 */
@Composable
fun loadingIcon(size: Dp, modifier: Modifier = Modifier) {
    // Dp.Unspecified skips the size modifier, so a size already set on modifier is not overridden.
    CircularProgressIndicator(
        modifier = if (size.isSpecified) modifier.size(size) else modifier,
        color = Color.White,
    )
}
