/*
 * Fixed Compose colours, each a 32-bit ARGB literal with the alpha in the top byte.
 */
package app.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Compose自定义颜色
 */
object ComposeColors {
    /**
     * ARGB with alpha in the top byte: 0x66 is about 40% black, 0x99 about 60%, and 0x4e and 0x4d
     * about 30%.
     */
    val orange = Color(0xffff7200L)
    val white = Color(0xffffffffL)
    val black = Color(0xff000000L)
    val shadow = Color(0x66000000)
    /**
     * scrim and hintText share the same value: alpha 0x99 over black.
     */
    val scrim = Color(0x99000000L)
    val translucent = Color(0x4e000000)
    val disabled = Color(0x4d000000)
    val hintText = Color(0x99000000L)
}
