/*
 * Exposes a public, mutable RelativeLayout field as the binding root, and getRoot returns whatever
 * value was last assigned to it.
 */
package com.vallenix.horizon.base.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HorizonBaseViewCustomBarcodeScannerBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
