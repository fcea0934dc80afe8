/*
 * Binds a pull-to-refresh header layout: a LinearLayout root holding a Lottie animation view.
 * inflate creates the view from its layout resource and then delegates to bind, which throws if
 * the animation view is absent.
 */
package com.vallenix.android.aries.dp.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.IdRes2;
import app.resources.LayoutRes;

public final class DpCommonUiHorizonPullToRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by id pull_refresh_state_view; it is never null once bind returns.
     */
    @NonNull
    public final LottieAnimationView pullRefreshStateView;

    public DpCommonUiHorizonPullToRefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView pullRefreshStateView) {
        this.rootView = rootView;
        this.pullRefreshStateView = pullRefreshStateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DpCommonUiHorizonPullToRefreshHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to generate layout params from, and the
        // root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DpCommonUiHorizonPullToRefreshHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so a non-null parent only
        // supplies layout params and addView does the attaching. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes.dp_common_ui_horizon_pull_to_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DpCommonUiHorizonPullToRefreshHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = IdRes2.pull_refresh_state_view;
            LottieAnimationView pullRefreshStateView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshStateView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DpCommonUiHorizonPullToRefreshHeaderBinding((LinearLayout) rootView, pullRefreshStateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
