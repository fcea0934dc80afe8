/*
 * Binds the stroke demo layout. It holds six buttons, a control panel, an eraser image, two stroke
 * pads (a GL-backed handwriting pad and a shape pad), their container and a status text. inflate
 * builds the layout and passes the root to bind. bind finds all twelve children by ID in a fixed
 * order and returns a binding only when every one exists. On the first missing ID it stops and
 * throws a NullPointerException with that ID's resource name, so later views are never looked up.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.live.classroom.stroke.widget.opengl.GLDrawableHandwritingStrokePadView;
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.ShapeStrokePadView;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public final class HorizonLiveDemoStrokeActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDisable;

  @NonNull
  public final Button btnEraser;

  @NonNull
  public final Button btnPen;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final ImageView liveEraser;

  /**
   * Typed as the GL handwriting pad class. If the layout declares another view type at this ID,
   * the generic lookup's result fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final GLDrawableHandwritingStrokePadView liveHandwritingStrokePad;

  @NonNull
  public final ShapeStrokePadView liveShapeStrokePad;

  @NonNull
  public final FrameLayout strokePadContainer;

  @NonNull
  public final TextView statusText;

  /**
   * Public, so a binding can be assembled from views found elsewhere; it performs no checks.
   */
  public HorizonLiveDemoStrokeActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClear, @NonNull Button btnDisable, @NonNull Button btnEraser,
      @NonNull Button btnPen, @NonNull Button btnRedo, @NonNull Button btnUndo,
      @NonNull LinearLayout controlPanel, @NonNull ImageView liveEraser,
      @NonNull GLDrawableHandwritingStrokePadView liveHandwritingStrokePad,
      @NonNull ShapeStrokePadView liveShapeStrokePad, @NonNull FrameLayout strokePadContainer,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDisable = btnDisable;
    this.btnEraser = btnEraser;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.controlPanel = controlPanel;
    this.liveEraser = liveEraser;
    this.liveHandwritingStrokePad = liveHandwritingStrokePad;
    this.liveShapeStrokePad = liveShapeStrokePad;
    this.strokePadContainer = strokePadContainer;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveDemoStrokeActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonLiveDemoStrokeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand. With attachToRoot false, inflate returns the
    // layout root, which bind needs, rather than the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(LiveLayoutRes.horizon_live_demo_stroke_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonLiveDemoStrokeActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, which is what the exception reports after
    // a break.
    missingId: {
      id = LiveIdRes.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = LiveIdRes.btn_disable;
      Button btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = LiveIdRes.btn_eraser;
      Button btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = LiveIdRes.btn_pen;
      Button btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = LiveIdRes.btn_redo;
      Button btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = LiveIdRes.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = LiveIdRes.control_panel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = LiveIdRes.live_eraser;
      ImageView liveEraser = ViewBindings.findChildViewById(rootView, id);
      if (liveEraser == null) {
        break missingId;
      }

      id = LiveIdRes.live_handwriting_stroke_pad;
      // Same lookup as the others; only the declared type differs, and findChildViewById infers it
      // from the variable.
      GLDrawableHandwritingStrokePadView liveHandwritingStrokePad = ViewBindings.findChildViewById(rootView, id);
      if (liveHandwritingStrokePad == null) {
        break missingId;
      }

      id = LiveIdRes.live_shape_stroke_pad;
      ShapeStrokePadView liveShapeStrokePad = ViewBindings.findChildViewById(rootView, id);
      if (liveShapeStrokePad == null) {
        break missingId;
      }

      id = LiveIdRes.stroke_pad_container;
      FrameLayout strokePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (strokePadContainer == null) {
        break missingId;
      }

      // The layout ID is tv_status while the field is statusText, so searching for one name will
      // not find the other.
      id = LiveIdRes.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new HorizonLiveDemoStrokeActivityLayoutBinding((ConstraintLayout) rootView, btnClear,
          btnDisable, btnEraser, btnPen, btnRedo, btnUndo, controlPanel, liveEraser,
          liveHandwritingStrokePad, liveShapeStrokePad, strokePadContainer, statusText);
    }
    // Resolves the failed numeric ID to its resource name; for example, a missing tv_status yields
    // a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
