/*
 * Wraps a FrameLayout root held in a mutable field; getRoot returns null until it is assigned.
 */
package com.vallenix.horizon.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewClassListWeekNameItemBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
