/*
 * Binds the classroom break dialog: a root FrameLayout with a back icon and two included
 * sub-layouts, each wrapped by its own binding. There is no inflate here; callers pass an already
 * inflated root to bind.
 */
package com.vallenix.horizon.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.init2.LiveIdRes;

public final class HorizonLiveDialogClassroomBreakBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HorizonLiveLayoutBreakDialog1Binding layoutBreakDialog1;

  @NonNull
  public final HorizonLiveLayoutBreakDialog2Binding layoutBreakDialog2;

  public HorizonLiveDialogClassroomBreakBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull HorizonLiveLayoutBreakDialog1Binding layoutBreakDialog1,
      @NonNull HorizonLiveLayoutBreakDialog2Binding layoutBreakDialog2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBreakDialog1 = layoutBreakDialog1;
    this.layoutBreakDialog2 = layoutBreakDialog2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveDialogClassroomBreakBinding bind(@NonNull View rootView) {
    int id;
    // For an included layout, the lookup finds the include's root view, which is then handed to
    // that layout's own bind.
    missingId: {
      id = LiveIdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = LiveIdRes.layout_break_dialog_1;
      View layoutBreakDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakDialog1 == null) {
        break missingId;
      }
      // This nested bind runs before the second include is checked. It throws its own
      // NullPointerException if a view inside the first sub-layout is missing, so the error then
      // names an inner ID, not one of this layout's.
      HorizonLiveLayoutBreakDialog1Binding binding_layoutBreakDialog1 = HorizonLiveLayoutBreakDialog1Binding.bind(layoutBreakDialog1);

      id = LiveIdRes.layout_break_dialog_2;
      View layoutBreakDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakDialog2 == null) {
        break missingId;
      }
      HorizonLiveLayoutBreakDialog2Binding binding_layoutBreakDialog2 = HorizonLiveLayoutBreakDialog2Binding.bind(layoutBreakDialog2);

      // The cast to FrameLayout happens only after both nested bindings succeed.
      return new HorizonLiveDialogClassroomBreakBinding((FrameLayout) rootView, ivBack,
          binding_layoutBreakDialog1, binding_layoutBreakDialog2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
