/*
 * Many alias names map onto seven base colours, so screens written against different names share
 * one value. Orange, white and the disabled colour come from ComposeColors, while light orange,
 * dark, grey and hint are fixed ARGB values here. Every function and property returns one of these
 * fields.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.ui.graphics.Color
import app.compose.theme.ComposeColors

/**
 * The app's text, accent and button colours for Compose screens.
 */
object ColorPalette {
    /**
     * Read once, when ColorPalette is first used.
     */
    private val orange = ComposeColors.orange
    private val lightOrange = Color(0xFFFFE8D6)
    private val dark = Color(0xFF191919)
    private val grey = Color(0xFF666666)
    private val hint = Color(0xFFBFBFBF)
    private val white = ComposeColors.white
    private val inactive = ComposeColors.disabled

    val primaryText: Color get() = dark
    val secondaryText: Color get() = grey

    fun primary() = orange
    fun accent() = orange
    fun accentColor() = orange
    fun activeColor() = orange
    fun noticeText() = orange
    fun selectedTagText() = orange
    fun onPrimary() = white
    fun textOnPrimary() = white

    fun text() = dark
    fun textPrimary() = dark
    fun title() = dark
    fun titleColor() = dark
    fun titleText() = dark
    fun primaryTextColor() = dark
    fun bodyText() = dark

    fun secondaryText() = grey
    fun textSecondary() = grey
    fun secondaryTextColor() = grey
    fun descColor() = grey
    fun descText() = grey
    fun tagText() = grey
    fun textHint() = hint

    fun disabled() = inactive
    fun inactiveColor() = inactive
    fun buttonInactive() = inactive

    fun buttonBackground() = lightOrange
    fun buttonBackgroundColor() = lightOrange
    fun buttonTextColor() = orange
    fun actionTextColor() = orange
    /**
     * The filled primary button is orange with white text, the reverse of buttonBackground, which
     * is light orange with orange text.
     */
    fun primaryButtonBackgroundColor() = orange
    fun primaryButtonTextColor() = white
}
