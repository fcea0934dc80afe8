/*
 * Wraps the login screen's view tree and exposes its root and the view found under fl_container as
 * typed fields. A caller either inflates activity_login through inflate, which then calls bind, or
 * passes an existing tree straight to bind. bind is where the tree is checked and the object is
 * built.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.LayoutResources;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Holds the same object as rootView, because bind casts the root once and passes the result
     * for both fields.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ConstraintLayout constraintContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.constraintContainer = constraintContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, then adds
        // the view by hand when asked; bind therefore receives the layout's own root.
        View root = inflater.inflate(LayoutResources.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id being searched,
        // which skips the return and reaches the throw below.
        missingId: {
            id = IdResources.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

            return new ActivityLoginBinding((ConstraintLayout) rootView, flContainer,
                    constraintContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
