/*
 * Exposes a BaseRecyclerView root through ViewBinding; getRoot returns the public rootView field,
 * which is null until assigned.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.vallenix.android.aries.dp.common.ui.recyclerview.BaseRecyclerView;

public final class DpCommonUiViewRecyclerviewBinding implements ViewBinding {
    public BaseRecyclerView rootView;

    @Override
    public BaseRecyclerView getRoot() {
        return rootView;
    }
}
