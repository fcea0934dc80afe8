package com.vallenix.horizon.base.dialog

import app.RoomState
import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment

open class CommonLandscapeFullScreenDialogFragment : CommonDialogFragment() {
    /**
     * Only the theme differs from the base dialog: landscape full screen.
     */
    override val themeRes: Int
        get() = RoomState.HorizonBase_Dialog_Landscape_FullScreen
}
