/*
 * Binds a LinearLayout root to its one required TextView, the login/register button, and exposes
 * both as final fields.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;

public final class ViewClassListLoginRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loginRegisterBtn;

  public ViewClassListLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginRegisterBtn) {
    this.rootView = rootView;
    this.loginRegisterBtn = loginRegisterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassListLoginRegisterBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed, so a failed lookup throws at once with the
    // resource name of login_register_btn.
    int id = IdResources.login_register_btn;
    TextView loginRegisterBtn = ViewBindings.findChildViewById(rootView, id);
    if (loginRegisterBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewClassListLoginRegisterBinding((LinearLayout) rootView, loginRegisterBtn);
  }
}
