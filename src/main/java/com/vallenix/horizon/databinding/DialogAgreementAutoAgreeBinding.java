/*
 * Holds a FrameLayout root in a public, non-final field set by callers; getRoot returns that
 * field's current value.
 */
package com.vallenix.horizon.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAgreementAutoAgreeBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
