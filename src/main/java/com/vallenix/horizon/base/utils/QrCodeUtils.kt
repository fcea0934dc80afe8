/*
 * Encodes text with ZXing's BarcodeEncoder under fixed hints and can stamp a logo in the centre of
 * a mutable copy.
 */
package com.vallenix.horizon.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws codes for the debug screens.
 */
object QrCodeUtils {

    /**
     * Encodes [contents] as a [width] x [height] code and, when [logo] is given, draws it over the
     * middle fifth. The high error-correction level keeps the code readable under the logo.
     */
    fun encodeBitmap(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        logo: Bitmap? = null,
    ): Bitmap {
        // UTF-8 carries non-ASCII text, level H keeps the code readable under the logo, and the
        // margin is one module of quiet zone.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1,
        )
        val code = BarcodeEncoder().encodeBitmap(contents, format, width, height, hints)
        // Without a logo the encoder's bitmap is returned as it is.
        if (logo == null) {
            return code
        }
        // Drawn on a mutable ARGB_8888 copy, since a Canvas needs a mutable bitmap.
        val result = code.copy(Bitmap.Config.ARGB_8888, true)
        // The logo is scaled into the centre fifth; a 500 x 500 code gives a 100 x 100 logo from
        // (200, 200) to (300, 300).
        val logoWidth = width / 5
        val logoHeight = height / 5
        val left = (width - logoWidth) / 2
        val top = (height - logoHeight) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), null)
        return result
    }
}
