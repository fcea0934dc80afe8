/*
 * Draws a full-width bar of fixed height with a leading icon and an optional centred title, both
 * coloured by isDark. The icon is chosen by type, and tapping it calls onLeftIconClick; the title
 * appears only when it is non-null.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.horizon.R.drawable as BaseDrawables
import app.compose.theme.ComposeColors

/**
 * Top-level value visible across the package; Toolbar uses it as the bar's fixed height, so
 * changing it resizes every Toolbar.
 */
val height = 44.dp

@Composable
fun Toolbar(
    onLeftIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: LeftIconType = LeftIconType.ArrowLeft,
    isDark: Boolean = true,
    title: String? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        when (type) {
            LeftIconType.ArrowLeft -> {
                // The icon is vertically centred 16 dp from the start edge; clickable comes after
                // size, so only the 24 dp icon area responds to taps, not the padding.
                Image(
                    painter = painterResource(id = BaseDrawables.horizon_base_ic_arrow_left),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .clickable {
                            onLeftIconClick()
                        },
                    colorFilter = ColorFilter.tint(
                        if (isDark) {
                            Color.Black
                        } else {
                            Color.White
                        }
                    )
                )
                // A null title skips the Text entirely, leaving only the icon.
                title?.also {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = it,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W500,
                        color = if (isDark) {
                            ComposeColors.black
                        } else {
                            ComposeColors.white
                        }
                    )
                }
            }
        }
    }
}
