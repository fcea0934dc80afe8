/*
 * Binds the test Cocos Creator layout. inflate creates the layout and passes its root to bind,
 * which finds the container, back icon, scan button and web view by ID. bind returns a binding
 * only when all four are present. Otherwise it throws a NullPointerException naming the first
 * missing ID, checked in the order container, back icon, scan, web.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.live.classroom.layer.web.LessonWebView;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public final class HorizonLiveActivityTestCocosCreatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final LessonWebView web;

  public HorizonLiveActivityTestCocosCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull Button scanButton,
      @NonNull LessonWebView web) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.scanButton = scanButton;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveActivityTestCocosCreatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonLiveActivityTestCocosCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below is the only attach step. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(LiveLayoutRes.horizon_live_activity_test_cocos_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonLiveActivityTestCocosCreatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = LiveIdRes.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = LiveIdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up by the ID scan, though the field is named scanButton.
      id = LiveIdRes.scan;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = LiveIdRes.web;
      LessonWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new HorizonLiveActivityTestCocosCreatorBinding((ConstraintLayout) rootView, container,
          ivBack, scanButton, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
