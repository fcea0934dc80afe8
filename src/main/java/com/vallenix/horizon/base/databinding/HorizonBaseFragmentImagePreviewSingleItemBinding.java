/*
 * Binds the single preview item layout, which holds two image views: a SimpleDraweeView and a
 * SubsamplingScaleImageView. Only the three-argument inflate exists, so callers always supply the
 * parent and the attach flag, as an adapter or fragment does. bind requires both children to be
 * present and throws naming the first one that is missing.
 */
package com.vallenix.horizon.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.vallenix.horizon.R;

public final class HorizonBaseFragmentImagePreviewSingleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SimpleDraweeView gifImage;

  @NonNull
  public final SubsamplingScaleImageView image;

  public HorizonBaseFragmentImagePreviewSingleItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull SimpleDraweeView gifImage, @NonNull SubsamplingScaleImageView image) {
    this.rootLayout = rootLayout;
    this.gifImage = gifImage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HorizonBaseFragmentImagePreviewSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; adding it to parent afterwards
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.horizon_base_fragment_image_preview_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonBaseFragmentImagePreviewSingleItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.gifImage;
      SimpleDraweeView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.image;
      SubsamplingScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root element is a FrameLayout; otherwise
      // ClassCastException is thrown.
      return new HorizonBaseFragmentImagePreviewSingleItemBinding((FrameLayout) rootView, gifImage,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
