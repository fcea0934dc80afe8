/*
 * A dialog fragment base whose only difference from its parent is the landscape full-screen theme
 * it returns.
 */
package com.vallenix.horizon.base.dialog

import com.vallenix.horizon.R.style as Styles
import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment

open class CommonLandscapeFullScreenDialogFragment : CommonDialogFragment() {
    override fun getThemeRes(): Int = Styles.HorizonBase_Dialog_Landscape_FullScreen
}
