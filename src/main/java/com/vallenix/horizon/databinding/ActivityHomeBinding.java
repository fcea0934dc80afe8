/*
 * Binds the home layout, whose ConstraintLayout root holds a FrameLayout container for fragments.
 * inflate creates the view from LayoutResources.activity_home and passes it to bind. bind requires
 * the fl_container child and throws with its resource name when it is absent.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.LayoutResources;

public final class ActivityHomeBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final FrameLayout fragmentContainer;
    
    public final ConstraintLayout contentLayout;

    public ActivityHomeBinding(ConstraintLayout rootLayout,
            FrameLayout fragmentContainer, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout root rather than the parent is returned; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(LayoutResources.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityHomeBinding bind(View root) {
        int id;
        missingId:
        {
            id = IdResources.fl_container;
            final FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a child, so rootLayout and contentLayout refer
            // to the same ConstraintLayout; a root of any other type throws ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) root;

            return new ActivityHomeBinding((ConstraintLayout) root, fragmentContainer, contentLayout);
        }
        // Reached only when fl_container is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
