/*
 * Binds a layout with two FrameLayouts, two ComposeViews, a ConstraintLayout, an ImageView, a
 * GLDrawableHandwritingStrokePadView and a PAGImageView to typed public fields. inflate attaches
 * the layout to a required parent and binds against that parent, which then serves as the root.
 * bind can also be called directly on any View that already contains these children. All eight
 * lookups must succeed; otherwise bind throws, naming the first id it could not find.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

import com.vallenix.horizon.live.classroom.stroke.widget.opengl.GLDrawableHandwritingStrokePadView;

import org.libpag.PAGImageView;

public final class HorizonLiveViewHandWritingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout answerAreaContainer;

  @NonNull
  public final ComposeView answerAreaHint;

  @NonNull
  public final ConstraintLayout handWritingAreaContainer;

  @NonNull
  public final ImageView liveEraser;

  @NonNull
  public final GLDrawableHandwritingStrokePadView liveHandwritingStrokePad;

  @NonNull
  public final PAGImageView pagScan;

  @NonNull
  public final FrameLayout questionAreaContainer;

  @NonNull
  public final ComposeView topLayer;

  /**
   * Callers who build the binding directly must supply every view themselves. Nothing here checks
   * that those views belong to rootView.
   */
  public HorizonLiveViewHandWritingBinding(@NonNull View rootView,
      @NonNull FrameLayout answerAreaContainer, @NonNull ComposeView answerAreaHint,
      @NonNull ConstraintLayout handWritingAreaContainer, @NonNull ImageView liveEraser,
      @NonNull GLDrawableHandwritingStrokePadView liveHandwritingStrokePad,
      @NonNull PAGImageView pagScan, @NonNull FrameLayout questionAreaContainer,
      @NonNull ComposeView topLayer) {
    this.rootView = rootView;
    this.answerAreaContainer = answerAreaContainer;
    this.answerAreaHint = answerAreaHint;
    this.handWritingAreaContainer = handWritingAreaContainer;
    this.liveEraser = liveEraser;
    this.liveHandwritingStrokePad = liveHandwritingStrokePad;
    this.pagScan = pagScan;
    this.questionAreaContainer = questionAreaContainer;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveViewHandWritingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated contents to it. The return value is not
    // kept, because bind reads the views back out of parent.
    inflater.inflate(LiveLayoutRes.horizon_live_view_hand_writing, parent);
    // Because bind gets parent, getRoot later returns the caller's container, not a view created
    // by this inflate call.
    return bind(parent);
  }

  @NonNull
  public static HorizonLiveViewHandWritingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookup order decides which error is raised. For instance, if pag_scan and top_layer are both
    // absent, only pag_scan is reported.
    missingId: {
      id = LiveIdRes.answer_area_container;
      FrameLayout answerAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAreaContainer == null) {
        break missingId;
      }

      id = LiveIdRes.answer_area_hint;
      ComposeView answerAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (answerAreaHint == null) {
        break missingId;
      }

      id = LiveIdRes.hand_writing_area_container;
      ConstraintLayout handWritingAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (handWritingAreaContainer == null) {
        break missingId;
      }

      id = LiveIdRes.live_eraser;
      ImageView liveEraser = ViewBindings.findChildViewById(rootView, id);
      if (liveEraser == null) {
        break missingId;
      }

      id = LiveIdRes.live_handwriting_stroke_pad;
      GLDrawableHandwritingStrokePadView liveHandwritingStrokePad = ViewBindings.findChildViewById(rootView, id);
      if (liveHandwritingStrokePad == null) {
        break missingId;
      }

      id = LiveIdRes.pag_scan;
      PAGImageView pagScan = ViewBindings.findChildViewById(rootView, id);
      if (pagScan == null) {
        break missingId;
      }

      id = LiveIdRes.question_area_container;
      FrameLayout questionAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionAreaContainer == null) {
        break missingId;
      }

      id = LiveIdRes.top_layer;
      ComposeView topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // Unlike the ScaleConstraintLayout binding, rootView is passed on without a cast, so bind
      // accepts a root of any View type.
      return new HorizonLiveViewHandWritingBinding(rootView, answerAreaContainer, answerAreaHint,
          handWritingAreaContainer, liveEraser, liveHandwritingStrokePad, pagScan,
          questionAreaContainer, topLayer);
    }
    // getResourceName needs an id that rootView's resources know. An unknown id raises
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
