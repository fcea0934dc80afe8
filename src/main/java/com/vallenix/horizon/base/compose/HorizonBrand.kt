package com.vallenix.horizon.base.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The brand colour of the app, the one ColorPalette calls primary. */
val HorizonBrandColor: Color
    get() = ColorPalette.primary()

/** The app's text font; the system font, as no font file ships with the app. */
val HorizonFontFamily: FontFamily = FontFamily.Default
