/*
 * Helpers that turn integer color channels into a hex color string.
 */
package com.vallenix.android.aries.dp.service.cocos.utils

object UiUtils {
    //个位数用0进行补位
    fun buZore(value: String): String {
        // Pads only single characters, so "a" becomes "0a"; longer or empty strings pass through
        // unchanged.
        return if (value.length == 1) {
            "0$value"
        } else {
            value
        }
    }

    /**
     * Builds #AARRGGBB, e.g. r=255, g=0, b=16, a=128 gives "#80ff0010"; a negative channel yields
     * eight hex digits.
     */
    fun transformRGBA(r: Int, g: Int, b: Int, a: Int): String {
        var colorString = ""
        try {
            val red = Integer.toHexString(r)
            val green = Integer.toHexString(g)
            val blue = Integer.toHexString(b)
            val alpha = Integer.toHexString(a)
            val nAlpha = buZore(alpha)
            val nRed = buZore(red)
            val nGreen = buZore(green)
            val nBlue = buZore(blue)
            colorString = "#$nAlpha$nRed$nGreen$nBlue"
        } catch (e: Exception) {
        }
        return colorString
    }
}
