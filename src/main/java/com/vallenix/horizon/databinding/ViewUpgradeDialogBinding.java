/*
 * Binds the upgrade dialog's views. bind checks five required children inside a RelativeLayout
 * root in a fixed order: cancel button, content text, image, title and upgrade button. When all
 * five are present, it returns a binding exposing them as final fields. On the first missing
 * child, it throws an error carrying that child's resource name.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;

public final class ViewUpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView upgradeBtn;

  public ViewUpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView contentTv, @NonNull ImageView dialogImg, @NonNull TextView titleTv,
      @NonNull TextView upgradeBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.dialogImg = dialogImg;
    this.titleTv = titleTv;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeDialogBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when one returns null the value left here is the id of
    // that missing view.
    int id;
    // A null lookup breaks out of this block and skips the constructor call, so no binding is
    // built with an absent view.
    missingId: {
      id = IdResources.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = IdResources.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = IdResources.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = IdResources.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = IdResources.upgrade_btn;
      TextView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root of any type other than RelativeLayout
      // throws ClassCastException here.
      return new ViewUpgradeDialogBinding((RelativeLayout) rootView, cancelBtn, contentTv,
          dialogImg, titleTv, upgradeBtn);
    }
    // Turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
