/*
 * Supplies a fixed 16sp title text as a composable lambda with a RowScope receiver, so it fits any
 * row-scoped content slot.
 */
package com.vallenix.horizon.configure_test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ConfigureTestComposables {
    val titleLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "环境配置",
            fontSize = 16.sp
        )
    }
}
