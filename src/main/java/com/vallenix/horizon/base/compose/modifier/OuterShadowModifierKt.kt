/*
 * Appends an OuterShadowElement to the modifier chain; every size and offset defaults to zero, so
 * only color is required.
 */
package com.vallenix.horizon.base.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.outerShadow(
    color: Color,
    blurRadius: Dp = 0.dp,
    shapeRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp
): Modifier {
    return this.then(OuterShadowElement(color, blurRadius, shapeRadius, offsetX, offsetY))
}
