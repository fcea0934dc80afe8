/*
 * The two layouts that ShareConfigData.showMode can pick; PORTRAIT is the default.
 */
package com.vallenix.android.aries.dp.common.ui.share.view

enum class ShowMode {
    PORTRAIT, LANDSCAPE
}
