/*
 * Exposes a RelativeLayout root through getRoot, returning a public field that is null until
 * assigned.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DpCommonUiTitleBarBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
