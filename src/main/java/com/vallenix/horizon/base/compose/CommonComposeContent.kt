/*
 * The root composable wraps content in HorizonTheme and provides three composition locals, then
 * draws the content inside an alpha box. ComposeView.commonSetContent installs it on a view, and
 * defaultTextStyle is the style every Text inside inherits through LocalTextStyle.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import theme.HorizonTheme

/**
 * The root of every Compose screen and dialog: the app theme, [UiScale] set to [scale], and the
 * content drawn at [alpha]. With [useScaleLayout] the dp and sp sizes of the content are scaled too.
 */
@Composable
fun CommonComposeContent(
    useScaleLayout: Boolean = false,
    scale: Float = 1f,
    alpha: Float = 1f,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Only density is multiplied and fontScale is kept. Because sp sizes go through density times
    // fontScale, text scales too. For example, density 2.75 with scale 0.8 gives 2.2, so a 100 dp
    // box becomes 220 px instead of 275.
    val contentDensity = if (useScaleLayout) {
        Density(density.density * scale, density.fontScale)
    } else {
        density
    }
    HorizonTheme(true) {
        CompositionLocalProvider(
            UiScale.local provides scale,
            LocalDensity provides contentDensity,
            LocalTextStyle provides defaultTextStyle(),
        ) {
            // One alpha layer over the whole content fades everything together.
            Box(modifier = Modifier.alpha(alpha)) {
                content()
            }
        }
    }
}

/**
 * Passes only useScaleLayout, so scale and alpha stay at 1; with scale 1 the scaled density equals
 * the original.
 */
fun ComposeView.commonSetContent(useScaleLayout: Boolean = false, content: @Composable () -> Unit) {
    setContent {
        CommonComposeContent(useScaleLayout = useScaleLayout, content = content)
    }
}

/** The text style the common content starts its texts from. */
fun defaultTextStyle(): TextStyle = TextStyle(
    color = ColorPalette.text(),
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
)
