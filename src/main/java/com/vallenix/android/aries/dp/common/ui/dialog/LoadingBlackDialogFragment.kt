package com.vallenix.android.aries.dp.common.ui.dialog

import android.graphics.Color
import android.net.Uri
import com.vallenix.horizon.R.drawable as Drawables

open class LoadingBlackDialogFragment : LoadingDialogFragment() {

    override fun getTextColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun getBackgroundRes(): Int {
        return Drawables.dp_common_ui_background_standard_image_black
    }

    /**
     * An empty message makes the base class hide the text and shrink the box to 64 dp.
     */
    override fun getMessage(): String {
        return ""
    }

    override fun getIconUri(): Uri {
        return Uri.parse("res:///${Drawables.dp_common_ui_icon_loading_shape_white_dialog}")
    }
}
