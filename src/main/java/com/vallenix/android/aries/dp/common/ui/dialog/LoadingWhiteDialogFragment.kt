package com.vallenix.android.aries.dp.common.ui.dialog

import android.graphics.Color
import android.net.Uri
import com.vallenix.horizon.R.drawable as Drawables

open class LoadingWhiteDialogFragment : LoadingDialogFragment() {

    override fun getTextColor(): Int {
        // Text uses alpha 0xCC, about 80% opaque.
        return Color.parseColor("#CC191919")
    }

    override fun getBackgroundRes(): Int {
        return Drawables.dp_common_ui_background_standard_image_white
    }

    /**
     * An empty message shows the icon alone in a 64 dp box.
     */
    override fun getMessage(): String {
        return ""
    }

    override fun getIconUri(): Uri {
        return Uri.parse("res:///${Drawables.dp_common_ui_icon_loading_shape_purple}")
    }
}
