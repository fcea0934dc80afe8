/*
 * Wraps a plain View root in a mutable field; getRoot returns whatever was last assigned, or null.
 */
package com.vallenix.horizon.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewConfigInputItemBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
