/*
 * Binds a layout whose root is a ScaleConstraintLayout to typed references to six of its children,
 * so callers can reach them without repeated lookups. bind searches the given root for each child
 * by id, in a fixed order, and either builds the binding with all six or throws. The constructor
 * stores each view as given, and getRoot returns the root that bind received.
 */
package com.vallenix.horizon.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.init2.LiveIdRes;

import com.vallenix.horizon.base.ui.scale.ScaleConstraintLayout;

import org.libpag.PAGImageView;

public final class HorizonLiveLayoutBreakDialog2Binding implements ViewBinding {
  @NonNull
  public final ScaleConstraintLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final PAGImageView pagBreakFinished;

  @NonNull
  public final TextView tvBreakFinishedHint;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewBg;

  public HorizonLiveLayoutBreakDialog2Binding(@NonNull ScaleConstraintLayout rootView,
      @NonNull FrameLayout llContent, @NonNull PAGImageView pagBreakFinished,
      @NonNull TextView tvBreakFinishedHint, @NonNull TextView tvContinue,
      @NonNull TextView tvHint, @NonNull View viewBg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pagBreakFinished = pagBreakFinished;
    this.tvBreakFinishedHint = tvBreakFinishedHint;
    this.tvContinue = tvContinue;
    this.tvHint = tvHint;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ScaleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveLayoutBreakDialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path. Reaching the return means every lookup found its view.
    missingId: {
      id = LiveIdRes.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = LiveIdRes.pag_break_finished;
      PAGImageView pagBreakFinished = ViewBindings.findChildViewById(rootView, id);
      if (pagBreakFinished == null) {
        break missingId;
      }

      id = LiveIdRes.tv_break_finished_hint;
      TextView tvBreakFinishedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakFinishedHint == null) {
        break missingId;
      }

      id = LiveIdRes.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = LiveIdRes.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = LiveIdRes.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ScaleConstraintLayout. Any other root type throws
      // ClassCastException here, after all six child lookups have already succeeded.
      return new HorizonLiveLayoutBreakDialog2Binding((ScaleConstraintLayout) rootView, llContent,
          pagBreakFinished, tvBreakFinishedHint, tvContinue, tvHint, viewBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first child that is absent, so only that one is named. For example, if
    // tv_continue is missing, the message names tv_continue and tv_hint is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
