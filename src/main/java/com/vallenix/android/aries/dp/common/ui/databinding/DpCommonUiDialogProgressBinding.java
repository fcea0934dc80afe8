/*
 * Binds a progress dialog layout whose root is a ConstraintLayout to its message text, loading
 * container and Fresco SimpleDraweeView image. bind casts the root first, then looks up the three
 * children in order, throwing with the name of the first missing id.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.IdRes2;

public final class DpCommonUiDialogProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView dialogTextMessage;

    @NonNull
    public final LinearLayout llLoadingContainer;

    @NonNull
    public final SimpleDraweeView loadingImg;

    public DpCommonUiDialogProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull TextView dialogTextMessage,
            @NonNull LinearLayout llLoadingContainer, @NonNull SimpleDraweeView loadingImg) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.dialogTextMessage = dialogTextMessage;
        this.llLoadingContainer = llLoadingContainer;
        this.loadingImg = loadingImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DpCommonUiDialogProgressBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves id naming the missing view.
            id = IdRes2.dialog_text_message;
            TextView dialogTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextMessage == null) {
                break missingId;
            }

            id = IdRes2.ll_loading_container;
            LinearLayout llLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingContainer == null) {
                break missingId;
            }

            id = IdRes2.loading_img;
            SimpleDraweeView loadingImg = ViewBindings.findChildViewById(rootView, id);
            if (loadingImg == null) {
                break missingId;
            }

            // The root is cast again here; this succeeds because the same cast already passed
            // above.
            return new DpCommonUiDialogProgressBinding((ConstraintLayout) rootView, containerLayout,
                    dialogTextMessage, llLoadingContainer, loadingImg);
        }
        // E.g. if only loading_img is missing, the first two lookups pass and the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
