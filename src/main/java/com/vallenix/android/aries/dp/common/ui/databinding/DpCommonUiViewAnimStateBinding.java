/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns the public field, which is null
 * until set.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DpCommonUiViewAnimStateBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
