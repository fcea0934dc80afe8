/*
 * Exposes a plain View root through getRoot; the public field is null until assigned.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DpCommonUiViewProgressBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
