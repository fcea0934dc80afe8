/*
 * Holds typed references to the views of the activity_pre_class_prepare layout: a FrameLayout
 * root, a ready TextView, a LinearLayout, a back icon, three card images, and title and subtitle
 * texts. Both inflate overloads create the layout without attaching it, add it to the parent only
 * when asked, and pass the new view to bind. bind looks up each child by ID and fails on the first
 * one it cannot find. Callers can either inflate a fresh hierarchy or bind one that is already
 * inflated. All fields are final and set once in the constructor.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.R;

/**
 * 课前准备页布局。
 */
public final class ActivityPreClassPrepareBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnReady;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCard1;
    @NonNull
    public final ImageView ivCard2;
    @NonNull
    public final ImageView ivCard3;
    /**
     * This is not a child lookup: bind fills it with the root view itself, so it is the same
     * object as root.
     */
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public ActivityPreClassPrepareBinding(@NonNull FrameLayout root, @NonNull TextView btnReady,
        @NonNull LinearLayout contentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivCard1,
        @NonNull ImageView ivCard2, @NonNull ImageView ivCard3, @NonNull FrameLayout frameContainer,
        @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.btnReady = btnReady;
        this.contentContainer = contentContainer;
        this.ivBack = ivBack;
        this.ivCard1 = ivCard1;
        this.ivCard2 = ivCard2;
        this.ivCard3 = ivCard3;
        this.frameContainer = frameContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    @SuppressWarnings("NullableProblems")
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPreClassPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreClassPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated view rather than
        // the parent, and addView does the attaching separately. A true attachToParent therefore
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_pre_class_prepare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"CheckReturnValue", "NullableProblems"})
    public static ActivityPreClassPrepareBinding bind(@NonNull View view) {
        // id is set before every lookup. When the labelled block is left by break, id still holds
        // the ID of the view that was not found. Because lookups run in a fixed order, the first
        // missing view is the one reported.
        int id;
        missingId: {
            id = R.id.btn_ready;
            TextView btnReady = ViewBindings.findChildViewById(view, id);
            if (btnReady == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_card1;
            ImageView ivCard1 = ViewBindings.findChildViewById(view, id);
            if (ivCard1 == null) {
                break missingId;
            }

            id = R.id.iv_card2;
            ImageView ivCard2 = ViewBindings.findChildViewById(view, id);
            if (ivCard2 == null) {
                break missingId;
            }

            id = R.id.iv_card3;
            ImageView ivCard3 = ViewBindings.findChildViewById(view, id);
            if (ivCard3 == null) {
                break missingId;
            }

            // The root view is reused as frameContainer. This cast, like the one in the
            // constructor call, throws ClassCastException if the layout root is not a FrameLayout.
            FrameLayout frameContainer = (FrameLayout) view;

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityPreClassPrepareBinding((FrameLayout) view, btnReady, contentContainer, ivBack, ivCard1,
                ivCard2, ivCard3, frameContainer, tvSubtitle, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the exception
        // message names the missing view. For example, the message ends in id/btn_ready when that
        // view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
