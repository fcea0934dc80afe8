/*
 * Holds the parameters of an outer-shadow modifier and turns them into a RoundRectDrawNode: create
 * builds a fresh node, and update copies the values onto a node being reused. equals and hashCode
 * cover all five fields, letting Compose tell whether a new element differs from the previous one.
 */
package com.vallenix.horizon.base.compose.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import app.compose.modifiers.RoundRectDrawNode

internal class OuterShadowElement(
    private val color: Color,
    private val blurRadius: Dp,
    private val shapeRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
) : ModifierNodeElement<RoundRectDrawNode>() {
    override fun create(): RoundRectDrawNode {
        // blurRadius feeds the node's strokeWidth and shapeRadius its cornerRadius.
        return RoundRectDrawNode(
            color = color,
            strokeWidth = blurRadius,
            cornerRadius = shapeRadius,
            offsetX = offsetX,
            offsetY = offsetY
        )
    }

    override fun update(node: RoundRectDrawNode) {
        // Inside apply, bare names that exist on the node resolve to the node, so the shared names
        // need the labeled this.
        node.apply {
            color = this@OuterShadowElement.color
            strokeWidth = blurRadius
            cornerRadius = shapeRadius
            offsetX = this@OuterShadowElement.offsetX
            offsetY = this@OuterShadowElement.offsetY
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OuterShadowElement) return false

        if (color != other.color) return false
        if (blurRadius != other.blurRadius) return false
        if (shapeRadius != other.shapeRadius) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false

        return true
    }

    /**
     * Uses the same five fields as equals, keeping equal elements' hashes equal.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + shapeRadius.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        return result
    }

    /**
     * Nothing is reported to the inspector.
     */
    override fun InspectorInfo.inspectableProperties() = Unit

    override fun toString(): String {
        return "OuterShadowElement(color=$color, blurRadius=$blurRadius, shapeRadius=$shapeRadius, offsetX=$offsetX, offsetY=$offsetY)"
    }
}
