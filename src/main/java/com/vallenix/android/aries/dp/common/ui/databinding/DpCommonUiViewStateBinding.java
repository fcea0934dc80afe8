/*
 * Binds a state view layout: a ConstraintLayout root with a container, a back image, a button
 * text, an image, body and title texts, and a Fresco SimpleDraweeView. inflate builds the tree
 * from its layout resource and hands it to bind. bind looks up the seven children in a fixed order
 * and throws, naming the first missing id.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.IdRes2;
import app.resources.LayoutRes;

public final class DpCommonUiViewStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ImageView stateBack;

    @NonNull
    public final TextView stateBtn;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView stateTitle;

    /**
     * Checked last by bind, so it is reported only when the other six were all found.
     */
    @NonNull
    public final SimpleDraweeView stateWebpImage;

    /**
     * Assigns without checks; the NonNull annotations are not enforced at run time.
     */
    public DpCommonUiViewStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull ImageView stateBack,
            @NonNull TextView stateBtn, @NonNull ImageView stateImage, @NonNull TextView stateText,
            @NonNull TextView stateTitle, @NonNull SimpleDraweeView stateWebpImage) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.stateBack = stateBack;
        this.stateBtn = stateBtn;
        this.stateImage = stateImage;
        this.stateText = stateText;
        this.stateTitle = stateTitle;
        this.stateWebpImage = stateWebpImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DpCommonUiViewStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the parent only provides layout params; addView below attaches
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.dp_common_ui_view_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static DpCommonUiViewStateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Setting id before each lookup lets the failure path report exactly which view was
            // null.
            id = IdRes2.ll_container;
            // Finds descendants of the root only; the root's own id is never matched.
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = IdRes2.state_back;
            ImageView stateBack = ViewBindings.findChildViewById(rootView, id);
            if (stateBack == null) {
                break missingId;
            }

            id = IdRes2.state_btn;
            TextView stateBtn = ViewBindings.findChildViewById(rootView, id);
            if (stateBtn == null) {
                break missingId;
            }

            id = IdRes2.state_image;
            ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            id = IdRes2.state_text;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = IdRes2.state_title;
            TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
            if (stateTitle == null) {
                break missingId;
            }

            id = IdRes2.state_webp_image;
            SimpleDraweeView stateWebpImage = ViewBindings.findChildViewById(rootView, id);
            if (stateWebpImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DpCommonUiViewStateBinding((ConstraintLayout) rootView, llContainer,
                    stateBack, stateBtn, stateImage, stateText, stateTitle, stateWebpImage);
        }
        // E.g. with state_text missing, four lookups succeed, the fifth breaks, and the message
        // names state_text in its full package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
