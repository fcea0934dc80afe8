/*
 * Exposes a LinearLayout root through a public, mutable field; getRoot returns null until
 * something assigns it.
 */
package com.vallenix.horizon.live.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class HorizonLiveLayoutAdjustPanelBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
