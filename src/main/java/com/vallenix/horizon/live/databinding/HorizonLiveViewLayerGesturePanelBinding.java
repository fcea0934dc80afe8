/*
 * getRoot returns the public rootView field, which stays null until a caller assigns it.
 */
package com.vallenix.horizon.live.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class HorizonLiveViewLayerGesturePanelBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
