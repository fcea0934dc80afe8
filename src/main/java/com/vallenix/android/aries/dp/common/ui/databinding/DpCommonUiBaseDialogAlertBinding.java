/*
 * Holds typed references to a dialog layout's RelativeLayout root and thirteen required child
 * views, among them the negative and positive button containers with their icons and labels. bind
 * builds an instance from a view tree. It looks up each child by id in a fixed order and either
 * returns the full binding or throws, naming the first id it could not find. All fields are final,
 * so the references stay fixed for the binding's life.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes2;

public final class DpCommonUiBaseDialogAlertBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Looked up by id btn_negative and checked first by bind, so its absence is reported before
     * any other.
     */
    @NonNull
    public final LinearLayout btnNegative;

    /**
     * Looked up by id btn_positive, second in bind's order.
     */
    @NonNull
    public final LinearLayout btnPositive;

    @NonNull
    public final LinearLayout containerInfo;

    @NonNull
    public final ImageView ivNegative;

    @NonNull
    public final ImageView ivPositive;

    @NonNull
    public final LinearLayout llContentStyle1;

    @NonNull
    public final LinearLayout llContentStyle2;

    /**
     * Typed as a plain View, so any view class carrying id space_vertical_button satisfies bind.
     */
    @NonNull
    public final View spaceVerticalButton;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitleStyle1;

    @NonNull
    public final TextView textTitleStyle2;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    /**
     * Stores the given views without checking them; the NonNull annotations are not enforced at
     * run time, so bind is where absence is actually detected.
     */
    public DpCommonUiBaseDialogAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnNegative, @NonNull LinearLayout btnPositive,
            @NonNull LinearLayout containerInfo, @NonNull ImageView ivNegative,
            @NonNull ImageView ivPositive, @NonNull LinearLayout llContentStyle1,
            @NonNull LinearLayout llContentStyle2, @NonNull View spaceVerticalButton,
            @NonNull TextView textDescription, @NonNull TextView textTitleStyle1,
            @NonNull TextView textTitleStyle2, @NonNull TextView tvNegative,
            @NonNull TextView tvPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.containerInfo = containerInfo;
        this.ivNegative = ivNegative;
        this.ivPositive = ivPositive;
        this.llContentStyle1 = llContentStyle1;
        this.llContentStyle2 = llContentStyle2;
        this.spaceVerticalButton = spaceVerticalButton;
        this.textDescription = textDescription;
        this.textTitleStyle1 = textTitleStyle1;
        this.textTitleStyle2 = textTitleStyle2;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same object as the view given to bind.
        return rootView;
    }

    @NonNull
    public static DpCommonUiBaseDialogAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is assigned before each lookup, so after a break it holds exactly the id that came
        // back null.
        missingId: {
            id = IdRes2.btn_negative;
            // Searches the root's descendants, not the root itself; a root that is not a ViewGroup
            // yields null for every id.
            LinearLayout btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = IdRes2.btn_positive;
            LinearLayout btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = IdRes2.container_info;
            LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerInfo == null) {
                break missingId;
            }

            id = IdRes2.iv_negative;
            ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
            if (ivNegative == null) {
                break missingId;
            }

            id = IdRes2.iv_positive;
            ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
            if (ivPositive == null) {
                break missingId;
            }

            id = IdRes2.ll_content_style_1;
            LinearLayout llContentStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (llContentStyle1 == null) {
                break missingId;
            }

            id = IdRes2.ll_content_style_2;
            LinearLayout llContentStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (llContentStyle2 == null) {
                break missingId;
            }

            id = IdRes2.space_vertical_button;
            View spaceVerticalButton = ViewBindings.findChildViewById(rootView, id);
            if (spaceVerticalButton == null) {
                break missingId;
            }

            id = IdRes2.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = IdRes2.text_title_style_1;
            TextView textTitleStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (textTitleStyle1 == null) {
                break missingId;
            }

            id = IdRes2.text_title_style_2;
            TextView textTitleStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (textTitleStyle2 == null) {
                break missingId;
            }

            id = IdRes2.tv_negative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = IdRes2.tv_positive;
            // Last of the thirteen lookups; an instance is built only after it succeeds.
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new DpCommonUiBaseDialogAlertBinding((RelativeLayout) rootView, btnNegative,
                    btnPositive, containerInfo, ivNegative, ivPositive, llContentStyle1,
                    llContentStyle2, spaceVerticalButton, textDescription, textTitleStyle1,
                    textTitleStyle2, tvNegative, tvPositive);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name;
        // e.g. if only tv_positive is absent, twelve lookups succeed and the message ends with
        // that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
