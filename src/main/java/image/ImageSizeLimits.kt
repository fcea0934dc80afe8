package image

import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * Sizes taken from the application's display.
 */
object ImageSizeLimits {

    /**
     * The longer side of the screen in pixels: decoding larger than this shows nothing more.
     */
    @JvmStatic
    fun getDefaultImageSize(): Int =
        DPServiceProvider.application.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }

    /**
     * Pixels per dp, to turn page (dp) coordinates into screen pixels.
     */
    @JvmStatic
    fun getScale(): Float = DPServiceProvider.application.resources.displayMetrics.density
}
