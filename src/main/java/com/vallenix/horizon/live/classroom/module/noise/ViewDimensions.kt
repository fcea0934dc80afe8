package com.vallenix.horizon.live.classroom.module.noise

import android.util.TypedValue
import android.view.View

/** [dp] in this view's pixels. */
internal fun View.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
