/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns the public field, which is null
 * until set.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DpCommonUiPullToRefreshHeaderBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
