/*
 * Shared Compose shapes. A capsule and a 16 dp card corner are built once and returned by several
 * alias functions; the 24, 8 and 4 dp shapes are built anew on each call.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shapes of buttons, cards, tags and containers on Compose screens.
 */
object AppShapes {
    /**
     * A 50 percent corner of the shorter side rounds both ends fully, whatever the height.
     */
    private val capsule = RoundedCornerShape(percent = 50)
    private val cardCorner = RoundedCornerShape(16.dp)

    val card: Shape get() = cardCorner

    fun circle(): Shape = CircleShape
    fun button(): Shape = capsule
    fun buttonShape(): Shape = capsule
    fun barShape(): Shape = capsule
    fun card(): Shape = cardCorner
    fun cardShape(): Shape = cardCorner
    fun homeContainer(): Shape = RoundedCornerShape(24.dp)
    fun noticeShape(): Shape = RoundedCornerShape(8.dp)
    fun tagShape(): Shape = RoundedCornerShape(4.dp)
}

/** The corner of the white panel in the common dialogs. */
val appShape: Shape = RoundedCornerShape(16.dp)
