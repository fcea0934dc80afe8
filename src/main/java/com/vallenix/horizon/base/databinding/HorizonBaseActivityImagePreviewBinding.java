/*
 * Binds the image preview layout to typed fields. inflate builds the view tree from the layout
 * resource without attaching it, adds it to the parent only on request, then passes the root to
 * bind. bind finds five child views by id and builds the binding, so callers reach them through
 * the public final fields and getRoot. A layout that lacks any of these ids makes bind throw, so
 * no field is ever left null.
 */
package com.vallenix.horizon.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.aries.dp.common.ui.view.AriesStateView;

import com.vallenix.horizon.R;

public final class HorizonBaseActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TextView pageIndexTitle;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AriesStateView stateView;

  public HorizonBaseActivityImagePreviewBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView downloadButton, @NonNull ViewPager2 imagePager,
      @NonNull TextView pageIndexTitle, @NonNull ImageView shareButton,
      @NonNull AriesStateView stateView) {
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.imagePager = imagePager;
    this.pageIndexTitle = pageIndexTitle;
    this.shareButton = shareButton;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HorizonBaseActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonBaseActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root, not the parent, so bind gets
    // the right view; the root is then added by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.horizon_base_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonBaseActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this labeled block early, skipping the return; id still holds the id whose
    // lookup failed, which the error path below reads.
    missingId: {
      id = R.id.download_btn;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.page_index_title;
      TextView pageIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageIndexTitle == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      AriesStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HorizonBaseActivityImagePreviewBinding((FrameLayout) rootView, downloadButton,
          imagePager, pageIndexTitle, shareButton, stateView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
