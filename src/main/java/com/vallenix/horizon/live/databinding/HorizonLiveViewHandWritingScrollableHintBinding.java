/*
 * Wraps a LinearLayout root as a binding that also exposes it as contentLayout, so when the
 * binding is built through bind both fields point at one object. bind rejects null with a
 * NullPointerException naming rootView. It casts the view, so any other view type throws
 * ClassCastException.
 */
package com.vallenix.horizon.live.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the horizon_live_view_hand_writing_scrollable_hint layout XML file.
 */
public final class HorizonLiveViewHandWritingScrollableHintBinding implements ViewBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizonLiveViewHandWritingScrollableHintBinding bind(@NonNull android.view.View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is also the bound content layout.
        android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) view;
        return new HorizonLiveViewHandWritingScrollableHintBinding(contentLayout, contentLayout);
    }

    /**
     * Called directly, this constructor accepts two different layouts; only bind makes them the
     * same object.
     */
    public HorizonLiveViewHandWritingScrollableHintBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;
}
