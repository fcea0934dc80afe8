/*
 * Provides a press highlight for Compose: the factory builds one draw node per interaction source,
 * the node listens to that source once attached and keeps a pressed flag, and each draw pass
 * paints a fully rounded fill under the content while the flag is set.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/**
 * Indication that draws a capsule-shaped (fully rounded) fill behind
 * the content while pressed.
 */
class CapsuleIndication(
    private val color: Color = Color(0x14000000),
) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatingNode =
        CapsuleIndicationNode(interactionSource, color)

    /**
     * Equality rests on color alone, so two factories with the same color count as the same
     * indication.
     */
    override fun equals(other: Any?): Boolean =
        other is CapsuleIndication && color == other.color

    override fun hashCode(): Int = color.hashCode()

    private class CapsuleIndicationNode(
        private val interactionSource: InteractionSource,
        private val color: Color,
    ) : DelegatingNode(), DrawModifierNode {
        private var pressed = false

        override fun onAttach() {
            coroutineScope.launch {
                interactionSource.interactions.collect { interaction ->
                    pressed = interaction is PressInteraction.Press
                    invalidateDraw()
                }
            }
        }

        override fun ContentDrawScope.draw() {
            if (pressed) {
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(minOf(size.width, size.height) / 2f),
                    size = size,
                    topLeft = Offset.Zero,
                )
            }
            drawContent()
        }
    }
}
