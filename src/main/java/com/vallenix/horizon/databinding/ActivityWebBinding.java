/*
 * Holds a RelativeLayout root in a public, non-final field that callers assign; getRoot returns
 * whatever it holds at the time.
 */
package com.vallenix.horizon.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
