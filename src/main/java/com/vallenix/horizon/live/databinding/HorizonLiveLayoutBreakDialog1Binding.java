/*
 * Binds the first break dialog sub-layout: a scaling constraint root with a nested colon binding,
 * a PAG image view, four text views and a background view. bind takes an already inflated root and
 * finds each child by ID. It returns a binding only if all seven are present; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.vallenix.horizon.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.base.ui.scale.ScaleConstraintLayout;

import org.libpag.PAGImageView;

import app.init2.LiveIdRes;

public final class HorizonLiveLayoutBreakDialog1Binding implements ViewBinding {
  @NonNull
  public final ScaleConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its root is reached through layoutColon.getRoot().
   */
  @NonNull
  public final HorizonLiveViewColonBinding layoutColon;

  @NonNull
  public final PAGImageView pagTeacherAvatar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewBg;

  public HorizonLiveLayoutBreakDialog1Binding(@NonNull ScaleConstraintLayout rootView,
      @NonNull HorizonLiveViewColonBinding layoutColon, @NonNull PAGImageView pagTeacherAvatar,
      @NonNull TextView tvContinue, @NonNull TextView tvCountdownMinute,
      @NonNull TextView tvCountdownSecond, @NonNull TextView tvHint, @NonNull View viewBg) {
    this.rootView = rootView;
    this.layoutColon = layoutColon;
    this.pagTeacherAvatar = pagTeacherAvatar;
    this.tvContinue = tvContinue;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvHint = tvHint;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ScaleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveLayoutBreakDialog1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the missing one.
    missingId: {
      id = LiveIdRes.layout_colon;
      View layoutColon = ViewBindings.findChildViewById(rootView, id);
      if (layoutColon == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the colon layout raises that
      // binding's own exception before pag_teacher_avatar is checked.
      HorizonLiveViewColonBinding binding_layoutColon = HorizonLiveViewColonBinding.bind(layoutColon);

      id = LiveIdRes.pag_teacher_avatar;
      PAGImageView pagTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pagTeacherAvatar == null) {
        break missingId;
      }

      id = LiveIdRes.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = LiveIdRes.tv_countdown_minute;
      TextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = LiveIdRes.tv_countdown_second;
      TextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = LiveIdRes.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = LiveIdRes.view_bg;
      // Looked up as a plain View, so any view type at view_bg is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ScaleConstraintLayout; otherwise this cast throws ClassCastException,
      // after all lookups pass.
      return new HorizonLiveLayoutBreakDialog1Binding((ScaleConstraintLayout) rootView,
          binding_layoutColon, pagTeacherAvatar, tvContinue, tvCountdownMinute, tvCountdownSecond,
          tvHint, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
