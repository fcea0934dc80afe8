/*
 * Exposes a FrameLayout as a view-binding root; getRoot returns the public rootView field
 * unchanged, so it is null until something assigns it.
 */
package com.vallenix.android.aries.dp.base.lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DpBaseLibStatusBarLayoutBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
