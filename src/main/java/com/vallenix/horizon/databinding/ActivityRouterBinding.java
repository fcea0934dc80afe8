/*
 * Binds the router screen's layout, whose ConstraintLayout root has no child views looked up by
 * id. inflate loads activity_router and hands the root to bind. bind casts that root and stores it
 * twice, as rootView and as container.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.horizon.LayoutResources;

public final class ActivityRouterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    public ActivityRouterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the layout params only; the
        // view is added to parent separately, and only when attachToParent is true.
        View root = inflater.inflate(LayoutResources.activity_router, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; on success container
        // and rootView are the same object.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new ActivityRouterBinding((ConstraintLayout) rootView, container);
    }
}
