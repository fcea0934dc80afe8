/*
 * Gathers the phone login screen's twelve required children under a FrameLayout root into final
 * typed fields, so screen code can read them directly. bind is the single entry point. It searches
 * below the given root for each id in a fixed order, stops at the first absent one and throws
 * naming it. Only when all twelve are present does it cast the root and call the constructor. The
 * two AriesLoginInputItemLayout fields share a type and are told apart only by the ids they were
 * found under.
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
import com.vallenix.horizon.logic.login.AriesLoginInputItemLayout;

public final class FragmentLoginInputPhoneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clInputContainer;

    @NonNull
    public final ImageView ivAgreements;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final TextView tvAgreements;

    @NonNull
    public final TextView tvChangeLoginType;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvRegisterTip;

    /**
     * Found under view_input_password; swapping the two ids in bind would silently swap these
     * fields, because both have the same type.
     */
    @NonNull
    public final AriesLoginInputItemLayout viewInputPassword;

    @NonNull
    public final AriesLoginInputItemLayout viewInputPhoneNumber;

    /**
     * Stores references only and runs no checks of its own, so a direct caller is relied on to
     * pass non-null views from this tree.
     */
    public FragmentLoginInputPhoneBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clInputContainer, @NonNull ImageView ivAgreements,
            @NonNull ImageView ivClose, @NonNull View statusBarReplacer,
            @NonNull ScrollView svContainer, @NonNull TextView tvAgreements,
            @NonNull TextView tvChangeLoginType, @NonNull TextView tvConfirm,
            @NonNull TextView tvLoginTitle, @NonNull TextView tvRegisterTip,
            @NonNull AriesLoginInputItemLayout viewInputPassword,
            @NonNull AriesLoginInputItemLayout viewInputPhoneNumber) {
        this.rootView = rootView;
        this.clInputContainer = clInputContainer;
        this.ivAgreements = ivAgreements;
        this.ivClose = ivClose;
        this.statusBarReplacer = statusBarReplacer;
        this.svContainer = svContainer;
        this.tvAgreements = tvAgreements;
        this.tvChangeLoginType = tvChangeLoginType;
        this.tvConfirm = tvConfirm;
        this.tvLoginTitle = tvLoginTitle;
        this.tvRegisterTip = tvRegisterTip;
        this.viewInputPassword = viewInputPassword;
        this.viewInputPhoneNumber = viewInputPhoneNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginInputPhoneBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block is the single exit for all twelve lookups: each null breaks out with id
        // set to the id just tried, which skips the return.
        missingId: {
            // findChildViewById searches the root's descendants rather than the root itself, so an
            // id placed on the root view would not be found here.
            id = IdResources.cl_input_container;
            ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInputContainer == null) {
                break missingId;
            }

            id = IdResources.iv_agreements;
            ImageView ivAgreements = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreements == null) {
                break missingId;
            }

            id = IdResources.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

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

            id = IdResources.tv_agreements;
            TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreements == null) {
                break missingId;
            }

            // Order matters only for reporting: if both tv_change_login_type and tv_confirm are
            // missing, the thrown message names tv_change_login_type.
            id = IdResources.tv_change_login_type;
            TextView tvChangeLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLoginType == null) {
                break missingId;
            }

            id = IdResources.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = IdResources.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = IdResources.tv_register_tip;
            TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTip == null) {
                break missingId;
            }

            // The assignment casts to AriesLoginInputItemLayout, so a view of a different class
            // under this id raises ClassCastException instead of the missing-view error.
            id = IdResources.view_input_password;
            AriesLoginInputItemLayout viewInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (viewInputPassword == null) {
                break missingId;
            }

            id = IdResources.view_input_phone_number;
            AriesLoginInputItemLayout viewInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewInputPhoneNumber == null) {
                break missingId;
            }

            // The root is cast, not looked up, and only after every child has been found.
            return new FragmentLoginInputPhoneBinding((FrameLayout) rootView, clInputContainer, ivAgreements, ivClose, statusBarReplacer, svContainer, tvAgreements, tvChangeLoginType, tvConfirm, tvLoginTitle, tvRegisterTip, viewInputPassword, viewInputPhoneNumber);
        }
        // getResourceName gives the id in package:type/entry form, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
