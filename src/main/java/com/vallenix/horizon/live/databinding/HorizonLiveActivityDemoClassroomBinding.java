/*
 * Binds the demo classroom layout. inflate creates the layout resource and hands its root to bind,
 * which finds each required child view by ID and keeps them in final fields for the activity. bind
 * checks the views in a fixed order. It returns a fully populated binding, or throws a
 * NullPointerException naming the first ID it could not find. The root itself is the container
 * layout, so rootView and containerLayout refer to the same ConstraintLayout.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.view.DisableTouchFrameLayout;
import com.vallenix.horizon.live.classroom.layer.handwriting.view.HandWritingView;
import com.vallenix.horizon.live.classroom.layer.video.view.SmartLessonVideoView;
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public final class HorizonLiveActivityDemoClassroomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind does not look this up by ID; it stores the root view here too, so this is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DisableTouchFrameLayout cocos2dxContainer;

  @NonNull
  public final LessonWebView creatorWebView;

  @NonNull
  public final LessonWebView h5WebView;

  @NonNull
  public final HandWritingView handWritingView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView tipsImg;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final SmartLessonVideoView videoView;

  /**
   * Stores the given views without any check; only bind guarantees each one was actually found.
   */
  public HorizonLiveActivityDemoClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull DisableTouchFrameLayout cocos2dxContainer,
      @NonNull LessonWebView creatorWebView, @NonNull LessonWebView h5WebView,
      @NonNull HandWritingView handWritingView, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView tipsImg, @NonNull LinearLayout tipsLayout,
      @NonNull TextView tipsText, @NonNull SmartLessonVideoView videoView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cocos2dxContainer = cocos2dxContainer;
    this.creatorWebView = creatorWebView;
    this.h5WebView = h5WebView;
    this.handWritingView = handWritingView;
    this.ivBack = ivBack;
    this.tipsImg = tipsImg;
    this.tipsLayout = tipsLayout;
    this.tipsText = tipsText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveActivityDemoClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonLiveActivityDemoClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the explicit addView does the attaching. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LiveLayoutRes.horizon_live_activity_demo_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonLiveActivityDemoClassroomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding exactly the
    // missing ID, and later views are not looked up. For example, if h5WebView is absent, id
    // equals LiveIdRes.h5WebView and the message names that resource.
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any ID
      // is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = LiveIdRes.cocos2dxContainer;
      DisableTouchFrameLayout cocos2dxContainer = ViewBindings.findChildViewById(rootView, id);
      if (cocos2dxContainer == null) {
        break missingId;
      }

      id = LiveIdRes.creatorWebView;
      LessonWebView creatorWebView = ViewBindings.findChildViewById(rootView, id);
      if (creatorWebView == null) {
        break missingId;
      }

      id = LiveIdRes.h5WebView;
      LessonWebView h5WebView = ViewBindings.findChildViewById(rootView, id);
      if (h5WebView == null) {
        break missingId;
      }

      id = LiveIdRes.handWritingView;
      HandWritingView handWritingView = ViewBindings.findChildViewById(rootView, id);
      if (handWritingView == null) {
        break missingId;
      }

      id = LiveIdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = LiveIdRes.tips_img;
      SimpleDraweeView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = LiveIdRes.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = LiveIdRes.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = LiveIdRes.videoView;
      SmartLessonVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new HorizonLiveActivityDemoClassroomBinding((ConstraintLayout) rootView,
          containerLayout, cocos2dxContainer, creatorWebView, h5WebView, handWritingView, ivBack,
          tipsImg, tipsLayout, tipsText, videoView);
    }
    // Turns the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
