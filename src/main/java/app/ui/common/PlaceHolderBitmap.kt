package app.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.vallenix.horizon.R.drawable as DrawableRes
import app.service.DPServiceProvider

object PlaceHolderBitmap {

    /**
     * Decoded on first use of the object, so DPServiceProvider.application must already be set.
     */
    @JvmField
    var placeHolder: Bitmap = BitmapFactory.decodeResource(
        DPServiceProvider.application.resources, DrawableRes.dp_common_ui_icon_place_holder
    )

    /**
     * Callers that recycle the returned bitmap get a freshly decoded one on the next call.
     */
    fun get(): Bitmap {
        // Decode again if the cached bitmap has been recycled
        placeHolder.takeIf { it.isRecycled }?.let {
            placeHolder = BitmapFactory.decodeResource(
                DPServiceProvider.application.resources,
                DrawableRes.dp_common_ui_icon_place_holder
            )
        }
        return placeHolder
    }
}
