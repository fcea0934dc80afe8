/*
 * Binds the horizon_handwriting_view_hand_writing layout to fields for two ComposeViews, a
 * ConstraintLayout and a PAGImageView. The layout can only be inflated straight into a parent,
 * which is required. inflate adds the layout's views to that parent and then binds the parent
 * itself, so the parent becomes rootView. bind can also be called on any view that already
 * contains these children.
 */
package com.vallenix.horizon.handwriting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.R;

import org.libpag.PAGImageView;

public final class HorizonHandwritingViewHandWritingBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or the view given to bind, not a view created from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView answerAreaContainer;

  @NonNull
  public final ComposeView border;

  @NonNull
  public final ConstraintLayout handWritingAreaContainer;

  /**
   * 扫描动画
   */
  @NonNull
  public final PAGImageView pagScan;

  public HorizonHandwritingViewHandWritingBinding(@NonNull View rootView,
      @NonNull ComposeView answerAreaContainer, @NonNull ComposeView border,
      @NonNull ConstraintLayout handWritingAreaContainer, @NonNull PAGImageView pagScan) {
    this.rootView = rootView;
    this.answerAreaContainer = answerAreaContainer;
    this.border = border;
    this.handWritingAreaContainer = handWritingAreaContainer;
    this.pagScan = pagScan;
  }

  @Override
  @NonNull
  @SuppressWarnings("NullableProblems")
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonHandwritingViewHandWritingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because this layout can only be inflated into an existing
    // parent; there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's content under it.
    inflater.inflate(R.layout.horizon_handwriting_view_hand_writing, parent);
    // Binds the parent rather than the inflater's result. The child lookups search under parent,
    // and they succeed because the new views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings({"CheckReturnValue", "NullableProblems"})
  public static HorizonHandwritingViewHandWritingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.answer_area_container;
      ComposeView answerAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAreaContainer == null) {
        break missingId;
      }

      id = R.id.border;
      ComposeView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.hand_writing_area_container;
      ConstraintLayout handWritingAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (handWritingAreaContainer == null) {
        break missingId;
      }

      id = R.id.pag_scan;
      PAGImageView pagScan = ViewBindings.findChildViewById(rootView, id);
      if (pagScan == null) {
        break missingId;
      }

      return new HorizonHandwritingViewHandWritingBinding(rootView, answerAreaContainer, border,
          handWritingAreaContainer, pagScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
