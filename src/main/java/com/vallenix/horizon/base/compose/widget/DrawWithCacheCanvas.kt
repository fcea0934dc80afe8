/*
 * Draws through a Spacer whose drawWithCache modifier runs onDraw, so objects built in the cache
 * scope are reused until the size or read state changes.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

@Composable
fun DrawWithCacheCanvas(modifier: Modifier, onDraw: CacheDrawScope.() -> DrawResult) {
    Spacer(modifier.drawWithCache(onDraw))
}
