/*
 * Binds the class list's bottom logo item: a FrameLayout root with one required ImageView under
 * iv_logo. FragmentClassListBinding calls bind on the view it finds under layout_bottom_logo.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;

public final class ViewClassListBottomLogoItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    public ViewClassListBottomLogoItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClassListBottomLogoItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the block has one exit: a null ivLogo breaks out and the throw
        // names iv_logo.
        missingId: {
            id = IdResources.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException here, and from inside the caller's bind.
            return new ViewClassListBottomLogoItemBinding((FrameLayout) rootView, ivLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
