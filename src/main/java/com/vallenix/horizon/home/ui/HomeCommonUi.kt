/*
 * Shared styling for home-screen containers: a thin gradient border, a soft drop shadow, clipping
 * to the container shape and a blurred haze backdrop. Gradient endpoints are written in a 616×600
 * design frame and scaled to the real size with scaleOffset. The haze state comes from a
 * composition local, so an enclosing provider decides which state the effect uses.
 */
package com.vallenix.horizon.home.ui

import android.graphics.ComposeShader
import android.graphics.PorterDuff
import android.graphics.Shader
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.vallenix.horizon.base.compose.AppShapes
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import shadow.dropShadow

/**
 * If no provider is present, this default supplies a fresh HazeState.
 */
val LocalHazeState = staticCompositionLocalOf<HazeState> { HazeState() }

/**
 * Maps a point from the 616×600 design frame onto this size. For example, Size(308, 300) maps
 * (139, -54) to (69.5, -27). Negative or larger values fall outside the bounds.
 */
fun Size.scaleOffset(
    left: Float,
    top: Float
): Offset {
    return Offset(
        x = left / 616f * this.width,
        y = top / 600f * this.height
    )
}

@Composable
fun Modifier.homeCommonContainerStyle(): Modifier {
    // Applies a faint white tint over a 36 dp blur with no noise.
    val hazeStyle = HazeStyle(
        tint = HazeTint(color = Color(0x14FFFFFF)),
        blurRadius = 36.dp,
        noiseFactor = 0.000000f
    )

    // The border and shadow come before the clip, so the clip does not cut them. The haze comes
    // after it and is confined to the container shape.
    return this
        .withGradientBorder(shape = AppShapes.homeContainer())
        .dropShadow(
            offsetY = 20.dp,
            color = Color(0x0F185AA1),
            blurRadius = 44.dp,
            cornerRadius = 20.dp
        )
        .clip(shape = AppShapes.homeContainer())
        .hazeEffect(
            state = LocalHazeState.current,
            style = hazeStyle
        )
}

fun Modifier.withGradientBorder(
    shape: Shape
) = this.border(
    width = 1.dp,
    brush =
    object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val gradientOne = LinearGradientShader(
                from = size.scaleOffset(139f, -54f),
                to = size.scaleOffset(-31f, 430f),
                colors = listOf(
                    Color.Transparent,
                    Color.White,
                    Color.Transparent
                )
            )

            // Adding the width anchors this gradient to the right edge. At design size it runs
            // from (542, -58) to (639, 104).
            val gradientTwo = LinearGradientShader(
                from = size.scaleOffset(-74f, -58f) + Offset(size.width, 0f),
                to = size.scaleOffset(23f, 104f) + Offset(size.width, 0f),
                colors = listOf(
                    Color.Transparent,
                    Color.White.copy(alpha = 0.6f),
                    Color.Transparent
                )
            )

            return ComposeShader(
                gradientOne,
                gradientTwo,
                PorterDuff.Mode.DST_OVER // 关键：让第一个渐变盖在第二个渐变上面
            )
        }
    },
    shape = shape
)
