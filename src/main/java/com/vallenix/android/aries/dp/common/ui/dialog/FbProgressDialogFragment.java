/*
 * Subclasses override either getter. With the defaults, the common dialog style applies and no
 * message text shows.
 */
package com.vallenix.android.aries.dp.common.ui.dialog;

import androidx.annotation.StyleRes;

import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment;
import com.vallenix.horizon.R;

/**
 * Base of the loading dialogs: the dialog theme and the message shown under the loading image.
 */
public abstract class FbProgressDialogFragment extends BaseDialogFragment {

    @StyleRes
    public int getThemeRes() {
        return R.style.DpCommonUi_Theme_Dialog;
    }

    public String getMessage() {
        // Empty rather than null, so callers can set it as text without a null check.
        return "";
    }
}
