/*
 * Maps a booking item row's four required children, found by id under a ConstraintLayout root,
 * onto typed final fields. Only bind is provided. It checks the ids in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise it casts the root and builds the
 * binding.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.aries.dp.common.ui.view.AriesShapedImageView;
import com.vallenix.horizon.IdResources;

public final class ViewClassListBookingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView debugClassTitle;

    @NonNull
    public final AriesShapedImageView ivAvatar;

    @NonNull
    public final TextView tvStartBtn;

    @NonNull
    public final TextView tvTitle;

    public ViewClassListBookingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView debugClassTitle, @NonNull AriesShapedImageView ivAvatar,
            @NonNull TextView tvStartBtn, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.debugClassTitle = debugClassTitle;
        this.ivAvatar = ivAvatar;
        this.tvStartBtn = tvStartBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClassListBookingItemBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id holding the id just searched, which
        // skips the constructor call.
        missingId: {
            id = IdResources.debug_class_title;
            TextView debugClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (debugClassTitle == null) {
                break missingId;
            }

            // The assignment casts the found view to AriesShapedImageView, so a plain ImageView
            // under iv_avatar fails with ClassCastException rather than as a missing view.
            id = IdResources.iv_avatar;
            AriesShapedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = IdResources.tv_start_btn;
            TextView tvStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvStartBtn == null) {
                break missingId;
            }

            id = IdResources.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root comes after all four lookups, so a non-ConstraintLayout root is
            // reported as ClassCastException, not as a missing id.
            return new ViewClassListBookingItemBinding((ConstraintLayout) rootView,
                    debugClassTitle, ivAvatar, tvStartBtn, tvTitle);
        }
        // For a layout lacking debug_class_title, the first lookup already breaks out, and the
        // message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
