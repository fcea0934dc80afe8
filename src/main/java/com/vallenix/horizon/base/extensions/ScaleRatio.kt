/*
 * Lets a view keep the factor scaleView gave it in a view tag, defaulting to 1, and reuse it to
 * scale dp values; implementers must be Views, since the accessors cast this to View.
 */
package com.vallenix.horizon.base.extensions

import android.view.View
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils

interface ScaleRatio {
    // Stored as a tag on the implementing view
    var scaleRatio: Float
        get() = (this as View).getTag(com.vallenix.horizon.R.id.horizon_base_view_tag_scale_ratio) as? Float ?: 1f
        set(value) {
            (this as View).setTag(com.vallenix.horizon.R.id.horizon_base_view_tag_scale_ratio, value)
        }

    fun scaleDimension(dpValue: Int): Float {
        return ToastUtils.dpToPx(dpValue) * scaleRatio
    }

    fun View.applyScaleRatio() {
        this.scaleView(scaleRatio)
    }
}
