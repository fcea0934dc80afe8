/*
 * Exposes an AriesStateView root through getRoot; the public rootView field is null until
 * assigned.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.vallenix.android.aries.dp.common.ui.view.AriesStateView;

public final class DpCommonUiItemStateBinding implements ViewBinding {
    public AriesStateView rootView;

    @Override
    public AriesStateView getRoot() {
        return rootView;
    }
}
