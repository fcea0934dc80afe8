/*
 * Holds what a state view shows: an image as a drawable resource or an HLogConfig, title and text
 * with their colors, button text, and whether the back control is visible.
 */
package com.vallenix.android.aries.dp.common.ui.view

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import state.HLogConfig

abstract class AriesState(
    @DrawableRes open var imageResId: Int,
    var title: CharSequence?,
    @ColorInt var titleColor: Int = Color.parseColor("#000000"),
    text: CharSequence?,
    @ColorInt var textColor: Int = Color.parseColor("#66000000"),
    buttonText: CharSequence?,
    var imageInfo: HLogConfig? = null,
    var backVisible: Boolean = false,
) {
    /**
     * A null value reads back as an empty string, so callers never receive null.
     */
    open var text: CharSequence? = text
        get() = if (field != null) field else ""

    open var buttonText: CharSequence? = buttonText
        get() = if (field != null) field else ""
}
