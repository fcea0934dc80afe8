/*
 * Wraps an existing LinearLayout as a binding that holds no child references, since bind looks
 * nothing up. bind rejects null by name and casts the view, so a root that is not a LinearLayout
 * throws ClassCastException.
 */
package com.vallenix.horizon.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HorizonLiveViewColonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HorizonLiveViewColonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveViewColonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonLiveViewColonBinding((LinearLayout) rootView);
  }
}
