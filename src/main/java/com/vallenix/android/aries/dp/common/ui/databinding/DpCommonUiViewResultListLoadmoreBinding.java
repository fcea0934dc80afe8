/*
 * Exposes a TextView root through getRoot, returning a public field that is null until set.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DpCommonUiViewResultListLoadmoreBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
