/*
 * Holds typed references to the views of a class-list introduction item and builds them from an
 * inflated root. The static bind looks up nine required children by id in a fixed order. If all
 * are found, it casts the root to ConstraintLayout and hands everything to the constructor. The
 * first child that is missing ends the search and raises an error naming that id. Callers then
 * reach the views through the public final fields or through getRoot.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;

import eightbitlab.com.blurview.BlurView;

import org.libpag.PAGImageView;

public final class ViewClassListIntroductionItemBinding implements ViewBinding {
  /**
   * The root exactly as given to bind, narrowed to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout bgContainer;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final LinearLayout llIntroductionContainer;

  @NonNull
  public final PAGImageView pagTeacherAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStartBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  public ViewClassListIntroductionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull FrameLayout bgContainer,
      @NonNull ImageView ivTeacherAvatar, @NonNull LinearLayout llIntroductionContainer,
      @NonNull PAGImageView pagTeacherAvatar, @NonNull TextView tvDesc,
      @NonNull TextView tvStartBtn, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bgContainer = bgContainer;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.llIntroductionContainer = llIntroductionContainer;
    this.pagTeacherAvatar = pagTeacherAvatar;
    this.tvDesc = tvDesc;
    this.tvStartBtn = tvStartBtn;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassListIntroductionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Every lookup leaves this labeled block on null, so the return at its end runs only when all
    // nine lookups succeeded.
    missingId: {
      id = IdResources.blur_view;
      // findChildViewById looks inside the root's children, so a view nested in another container
      // is still found, but the root itself is not matched.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = IdResources.fl_bg_container;
      FrameLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = IdResources.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = IdResources.ll_introduction_container;
      LinearLayout llIntroductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIntroductionContainer == null) {
        break missingId;
      }

      id = IdResources.pag_teacher_avatar;
      PAGImageView pagTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pagTeacherAvatar == null) {
        break missingId;
      }

      id = IdResources.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = IdResources.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ViewClassListIntroductionItemBinding((ConstraintLayout) rootView, blurView,
          bgContainer, ivTeacherAvatar, llIntroductionContainer, pagTeacherAvatar, tvDesc,
          tvStartBtn, tvTitle, viewBg);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/view_bg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
