/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns the public rootView field,
 * which is null until assigned.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DpCommonUiViewStateOpenAnimBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
