/*
 * Binds the captcha input screen, whose root is a FrameLayout, to typed fields for its eight
 * required children, among them the custom InputCodeLayout and FetchCaptchaView from the login
 * package. Callers hand an inflated tree to bind. bind checks each id in turn below the root and
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.logic.login.FetchCaptchaView;
import com.vallenix.horizon.logic.login.InputCodeLayout;

public final class FragmentInputCaptchaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final InputCodeLayout captcha;

    @NonNull
    public final ConstraintLayout clInputContainer;

    @NonNull
    public final FetchCaptchaView fetchCaptchaBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public FragmentInputCaptchaBinding(@NonNull FrameLayout rootView,
            @NonNull InputCodeLayout captcha, @NonNull ConstraintLayout clInputContainer,
            @NonNull FetchCaptchaView fetchCaptchaBtn, @NonNull ImageView ivClose,
            @NonNull View statusBarReplacer, @NonNull ScrollView svContainer,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.captcha = captcha;
        this.clInputContainer = clInputContainer;
        this.fetchCaptchaBtn = fetchCaptchaBtn;
        this.ivClose = ivClose;
        this.statusBarReplacer = statusBarReplacer;
        this.svContainer = svContainer;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputCaptchaBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared exit: break skips the constructor call
        // and falls through to the throw, with id left at the lookup that failed.
        missingId: {
            id = IdResources.captcha;
            // The assignment casts the found view to InputCodeLayout, so a view of another class
            // under captcha raises ClassCastException instead of the missing-id error.
            InputCodeLayout captcha = ViewBindings.findChildViewById(rootView, id);
            if (captcha == null) {
                break missingId;
            }

            id = IdResources.cl_input_container;
            ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInputContainer == null) {
                break missingId;
            }

            id = IdResources.fetch_captcha_btn;
            // Same cast rule as above: the view under fetch_captcha_btn must be a
            // FetchCaptchaView, or the assignment throws ClassCastException.
            FetchCaptchaView fetchCaptchaBtn = ViewBindings.findChildViewById(rootView, id);
            if (fetchCaptchaBtn == null) {
                break missingId;
            }

            id = IdResources.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // status_bar_replacer is also required by the login and class list bindings; here too
            // it is held only as a View.
            id = IdResources.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = IdResources.sv_container;
            ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            id = IdResources.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = IdResources.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView itself is cast to FrameLayout, not searched for; a root of another type
            // throws ClassCastException once all lookups pass.
            return new FragmentInputCaptchaBinding((FrameLayout) rootView, captcha, clInputContainer, fetchCaptchaBtn, ivClose, statusBarReplacer, svContainer, tvTip, tvTitle);
        }
        // Reached only through a break; for a missing tv_title the message is "Missing required
        // view with ID: " followed by that id's package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
