/*
 * @file:JvmName makes these functions callable from Java on UnitConvert. The receiver function and
 * the property both call screenHeightPercent(percent).
 */
@file:JvmName("UnitConvert")

package com.vallenix.horizon.base.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp

/**
 * The fraction [percent] of the window container height, in dp. For example, 0.5f with a 2000 px
 * container at density 2.5 gives 800 dp × 0.5 = 400 dp.
 */
@Composable
fun screenHeightPercent(percent: Float): Dp {
    val containerHeight = LocalWindowInfo.current.containerSize.height
    return with(LocalDensity.current) { containerHeight.toDp() } * percent
}

/**
 * Renamed on the JVM, since it would otherwise have the same signature as the top-level
 * screenHeightPercent(Float).
 */
@JvmName("screenHeightPercentOf")
@Composable
fun Float.screenHeightPercent(): Dp = screenHeightPercent(this)

val Float.screenHeightPercent: Dp
    @Composable
    get() = screenHeightPercent(this)
