/*
 * Binds a layout containing two FrameLayouts, found by the ids fl_video_layer_container and
 * fl_video_player_container, to the fields videoLayerContainer and videoPlayerContainer. inflate
 * attaches the layout to a non-null parent and binds from that parent, which becomes rootView.
 * bind throws a NullPointerException naming whichever of the two ids it fails to find first.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

/**
 * A view binding class for the horizon_live_view_video_layout layout XML file.
 */
public final class HorizonLiveViewVideoLayoutBinding implements ViewBinding {

    @NonNull
    public final android.view.View rootView;

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizonLiveViewVideoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(
                LiveLayoutRes.horizon_live_view_video_layout,
                parent);
        return bind(parent);
    }

    @NonNull
    public static HorizonLiveViewVideoLayoutBinding bind(@NonNull android.view.View view) {
        int id;
        missingId: {
            id = LiveIdRes.fl_video_layer_container;
            // The field names drop the fl_ prefix of their ids, so searching for a field name will
            // not turn up its id.
            android.widget.FrameLayout videoLayerContainer = ViewBindings.findChildViewById(view, id);
            if (videoLayerContainer == null) break missingId;

            id = LiveIdRes.fl_video_player_container;
            android.widget.FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(view, id);
            if (videoPlayerContainer == null) break missingId;

            return new HorizonLiveViewVideoLayoutBinding(view, videoLayerContainer,
                    videoPlayerContainer);
        }
        // If only fl_video_player_container is missing, the first lookup succeeds and id is then
        // reassigned, so the message names fl_video_player_container.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public HorizonLiveViewVideoLayoutBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.FrameLayout videoLayerContainer,
            @NonNull android.widget.FrameLayout videoPlayerContainer) {
        this.rootView = rootView;
        this.videoLayerContainer = videoLayerContainer;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @NonNull
    public final android.widget.FrameLayout videoLayerContainer;

    @NonNull
    public final android.widget.FrameLayout videoPlayerContainer;
}
