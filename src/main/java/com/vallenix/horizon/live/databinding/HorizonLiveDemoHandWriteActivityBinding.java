/*
 * Binds the handwriting demo layout: a root ConstraintLayout holding six buttons and a script
 * board. inflate builds the view tree and hands the root to bind. bind looks up each child by ID
 * and returns a binding only if all seven are found. A missing view ends the lookup at once and
 * raises a NullPointerException carrying that view's resource name. The buttons are checked
 * alphabetically by ID (clear, eraser, redo, resample, reset, undo), and the board last.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.live.classroom.handwrite.SimpleScriptBoard;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public final class HorizonLiveDemoHandWriteActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnEraser;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnResample;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final SimpleScriptBoard scriptBoard;

  /**
   * Public constructor that keeps the references as given; it does not verify that they come from
   * the same layout.
   */
  public HorizonLiveDemoHandWriteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClear, @NonNull Button btnEraser, @NonNull Button btnRedo,
      @NonNull Button btnResample, @NonNull Button btnReset, @NonNull Button btnUndo,
      @NonNull SimpleScriptBoard scriptBoard) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEraser = btnEraser;
    this.btnRedo = btnRedo;
    this.btnResample = btnResample;
    this.btnReset = btnReset;
    this.btnUndo = btnUndo;
    this.scriptBoard = scriptBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonLiveDemoHandWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonLiveDemoHandWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so inflate returns the layout
    // root, which bind needs, rather than the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LiveLayoutRes.horizon_live_demo_hand_write_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonLiveDemoHandWriteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the exception code, with id still set to
    // the ID that failed.
    missingId: {
      id = LiveIdRes.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = LiveIdRes.btn_eraser;
      Button btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = LiveIdRes.btn_redo;
      Button btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = LiveIdRes.btn_resample;
      Button btnResample = ViewBindings.findChildViewById(rootView, id);
      if (btnResample == null) {
        break missingId;
      }

      id = LiveIdRes.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = LiveIdRes.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      // Example: a layout with every button but no script_board passes six checks, then breaks
      // here, and the message names script_board.
      id = LiveIdRes.script_board;
      SimpleScriptBoard scriptBoard = ViewBindings.findChildViewById(rootView, id);
      if (scriptBoard == null) {
        break missingId;
      }

      // The root is not cast until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups pass.
      return new HorizonLiveDemoHandWriteActivityBinding((ConstraintLayout) rootView, btnClear,
          btnEraser, btnRedo, btnResample, btnReset, btnUndo, scriptBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
