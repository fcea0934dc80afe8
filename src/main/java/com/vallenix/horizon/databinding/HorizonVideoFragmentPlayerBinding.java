/*
 * Binds the horizon_video_fragment_player layout to typed fields. These cover a FrameLayout root,
 * an error container with message, retry and skip texts, a gesture layer, a SimpleDraweeView for
 * loading, and a FrameLayout for the video surface. inflate builds the hierarchy detached, adds it
 * to the given parent only when asked, and then passes it to bind. bind resolves each child by ID
 * in turn and throws on the first one not found. Only the three-argument inflate exists, so
 * callers always choose the parent and whether to attach.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.vallenix.horizon.R;

/**
 * 视频播放 Fragment 布局（horizon_video_fragment_player.xml）。
 */
public final class HorizonVideoFragmentPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout errorContainer;
    /**
     * Typed as a plain View, so bind accepts a view of any class with this ID.
     */
    @NonNull
    public final View gestureLayer;
    @NonNull
    public final SimpleDraweeView loadingView;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final FrameLayout videoSurfaceContainer;

    public HorizonVideoFragmentPlayerBinding(@NonNull FrameLayout root, @NonNull LinearLayout errorContainer,
        @NonNull View gestureLayer, @NonNull SimpleDraweeView loadingView, @NonNull TextView tvErrorMessage,
        @NonNull TextView tvRetry, @NonNull TextView tvSkip, @NonNull FrameLayout videoSurfaceContainer) {
        this.root = root;
        this.errorContainer = errorContainer;
        this.gestureLayer = gestureLayer;
        this.loadingView = loadingView;
        this.tvErrorMessage = tvErrorMessage;
        this.tvRetry = tvRetry;
        this.tvSkip = tvSkip;
        this.videoSurfaceContainer = videoSurfaceContainer;
    }

    @Override
    @NonNull
    @SuppressWarnings("NullableProblems")
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizonVideoFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself. Adding it by hand
        // afterwards keeps that return value, which means a true attachToParent needs a non-null
        // parent.
        final View root = inflater.inflate(R.layout.horizon_video_fragment_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"CheckReturnValue", "NullableProblems"})
    public static HorizonVideoFragmentPlayerBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in id, so breaking out of the labelled block leaves id
        // naming the missing view. Checks run in field order and stop at the first failure. For
        // example, if both tv_retry and tv_skip were absent, only tv_retry would be reported.
        int id;
        missingId: {
            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(view, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.gesture_layer;
            View gestureLayer = ViewBindings.findChildViewById(view, id);
            if (gestureLayer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            SimpleDraweeView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(view, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(view, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.video_surface_container;
            FrameLayout videoSurfaceContainer = ViewBindings.findChildViewById(view, id);
            if (videoSurfaceContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A layout whose root is not a FrameLayout
            // fails here with ClassCastException.
            return new HorizonVideoFragmentPlayerBinding((FrameLayout) view, errorContainer, gestureLayer, loadingView,
                tvErrorMessage, tvRetry, tvSkip, videoSurfaceContainer);
        }
        // Builds the message from the resource name of the missing ID, so the failure points at
        // the layout entry rather than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
