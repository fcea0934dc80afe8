/*
 * Exposes a LinearLayout as a view-binding root; getRoot returns the public rootView field
 * unchanged, so it is null until something assigns it.
 */
package com.vallenix.android.aries.dp.base.lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DpBaseLibCommonSupertoastBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
