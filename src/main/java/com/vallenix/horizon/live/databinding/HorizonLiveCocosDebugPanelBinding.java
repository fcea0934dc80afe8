/*
 * Binds the horizon_live_cocos_debug_panel layout: a FrameLayout root holding two TextView toggles
 * and a LessonWebView. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form inflates detached, adds the view to the parent when asked, and then calls
 * bind. bind resolves the three children by ID and throws an exception naming the first one
 * missing.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.R;

import com.vallenix.horizon.live.classroom.layer.web.LessonWebView;

public final class HorizonLiveCocosDebugPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView toggle2dxDebugButton;
    @NonNull
    public final TextView toggleWeb2CocosButton;
    /**
     * Declared as LessonWebView, so the view with ID debugWebView must be of that type.
     */
    @NonNull
    public final LessonWebView debugWebView;

    public HorizonLiveCocosDebugPanelBinding(@NonNull FrameLayout root, @NonNull TextView toggle2dxDebugButton,
        @NonNull TextView toggleWeb2CocosButton, @NonNull LessonWebView debugWebView) {
        this.root = root;
        this.toggle2dxDebugButton = toggle2dxDebugButton;
        this.toggleWeb2CocosButton = toggleWeb2CocosButton;
        this.debugWebView = debugWebView;
    }

    @Override
    @NonNull
    @SuppressWarnings("NullableProblems")
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizonLiveCocosDebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a standalone hierarchy; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizonLiveCocosDebugPanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view, which is what bind needs.
        // Attaching afterwards requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.horizon_live_cocos_debug_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings({"CheckReturnValue", "NullableProblems"})
    public static HorizonLiveCocosDebugPanelBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The field names differ from the XML IDs: btnToggle2dxDebug maps to
            // toggle2dxDebugButton, and btnToggleWeb2Cocos maps to toggleWeb2CocosButton.
            id = R.id.btnToggle2dxDebug;
            TextView toggle2dxDebugButton = ViewBindings.findChildViewById(view, id);
            if (toggle2dxDebugButton == null) {
                break missingId;
            }

            id = R.id.btnToggleWeb2Cocos;
            TextView toggleWeb2CocosButton = ViewBindings.findChildViewById(view, id);
            if (toggleWeb2CocosButton == null) {
                break missingId;
            }

            id = R.id.debugWebView;
            LessonWebView debugWebView = ViewBindings.findChildViewById(view, id);
            if (debugWebView == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a layout with a non-FrameLayout root
            // throws ClassCastException here.
            return new HorizonLiveCocosDebugPanelBinding((FrameLayout) view, toggle2dxDebugButton, toggleWeb2CocosButton,
                debugWebView);
        }
        // Reached only through break, with id still set to the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
