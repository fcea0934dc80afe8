/*
 * Converts dp to pixels and truncates: 3 dp at density 1.5 gives 4.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.util.TypedValue

fun Int.dpToPxInt(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), LogEntry.getInstance().getDisplayMetrics()).toInt()
