/*
 * Binds a ticket item: bind finds an avatar image, a start button and a title, in that order,
 * inside a ConstraintLayout root. It returns a binding that holds all three views plus the root.
 * If any lookup returns null, the search stops and a NullPointerException names the missing id.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;

public final class ViewClassListTicketItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvStartBtn;

  @NonNull
  public final TextView tvTitle;

  public ViewClassListTicketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvStartBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvStartBtn = tvStartBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassListTicketItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error names the view that is actually missing; for
    // example, with iv_avatar present but no tv_start_btn, the message names tv_start_btn.
    int id;
    missingId: {
      id = IdResources.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdResources.tv_start_btn;
      TextView tvStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBtn == null) {
        break missingId;
      }

      id = IdResources.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewClassListTicketItemBinding((ConstraintLayout) rootView, ivAvatar, tvStartBtn,
          tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
