/*
 * Binds one login input row, the layout_login_input_item layout, to six typed child fields under a
 * ConstraintLayout root. Besides bind it offers inflate, which loads the layout, optionally
 * attaches it and then calls bind. bind checks the six ids in order and throws naming the first
 * one missing.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.LayoutResources;

public final class LayoutLoginInputItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final LinearLayout llInputContainer;

    @NonNull
    public final RelativeLayout rlRightContainer;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final TextView tvRightText;

    /**
     * Plain field assignment: callers going through bind get views already checked to be non-null,
     * while direct callers get no check.
     */
    public LayoutLoginInputItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInput, @NonNull ImageView ivRightIcon,
            @NonNull LinearLayout llInputContainer, @NonNull RelativeLayout rlRightContainer,
            @NonNull TextView tvErrorHint, @NonNull TextView tvRightText) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivRightIcon = ivRightIcon;
        this.llInputContainer = llInputContainer;
        this.rlRightContainer = rlRightContainer;
        this.tvErrorHint = tvErrorHint;
        this.tvRightText = tvRightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so callers always state a parent, which may be
     * null, and an attach flag.
     */
    @NonNull
    public static LayoutLoginInputItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view; the addView below does the attaching, so bind receives
        // the row's own root.
        View root = inflater.inflate(LayoutResources.layout_login_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginInputItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw, with id naming the
        // view that was missing.
        missingId: {
            id = IdResources.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = IdResources.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = IdResources.ll_input_container;
            LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInputContainer == null) {
                break missingId;
            }

            id = IdResources.rl_right_container;
            RelativeLayout rlRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlRightContainer == null) {
                break missingId;
            }

            // If both tv_error_hint and tv_right_text are absent, the lookups stop here and only
            // tv_error_hint is reported.
            id = IdResources.tv_error_hint;
            TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            id = IdResources.tv_right_text;
            TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type surfaces as ClassCastException only when
            // all six children were found.
            return new LayoutLoginInputItemBinding((ConstraintLayout) rootView, etInput, ivRightIcon, llInputContainer, rlRightContainer, tvErrorHint, tvRightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
