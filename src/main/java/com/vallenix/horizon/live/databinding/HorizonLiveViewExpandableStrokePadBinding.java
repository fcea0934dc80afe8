/*
 * Binds a layout holding an ImageView, a GLDrawableHandwritingStrokePadView, two plain Views, a
 * TwoFingerScrollView, a FrameLayout and a ViewStub, each to its own typed final field. inflate
 * adds the layout's contents to the given parent and then binds against that parent, so the parent
 * becomes the root that getRoot returns. bind finds the seven children by id in a fixed order and
 * throws at the first one that is missing. The fields are declared after the constructor, but
 * being final they are each set there exactly once.
 */
package com.vallenix.horizon.live.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

/**
 * A view binding class for the horizon_live_view_expandable_stroke_pad layout XML file.
 */
public final class HorizonLiveViewExpandableStrokePadBinding implements ViewBinding {

    @NonNull
    public final android.view.View rootView;

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizonLiveViewExpandableStrokePadBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
        // A null parent is rejected up front, because the layout is attached to it and then bound
        // from it. Without a parent there would be no root to search.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the inflated views to parent. The lookups in bind
        // therefore run over the parent's subtree, not over a detached view.
        inflater.inflate(
                LiveLayoutRes.horizon_live_view_expandable_stroke_pad,
                parent);
        // bind receives the parent, not the inflated layout. rootView is therefore the caller's
        // ViewGroup, and every lookup searches that ViewGroup's whole subtree.
        return bind(parent);
    }

    @NonNull
    public static HorizonLiveViewExpandableStrokePadBinding bind(@NonNull android.view.View view) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view that was not
        // found, which the error path below then reports.
        missingId: {
            id = LiveIdRes.live_eraser;
            android.widget.ImageView liveEraser = ViewBindings.findChildViewById(view, id);
            if (liveEraser == null) break missingId;

            id = LiveIdRes.live_handwriting_stroke_pad;
            com.vallenix.horizon.live.classroom.stroke.widget.opengl.GLDrawableHandwritingStrokePadView liveHandwritingStrokePad = ViewBindings.findChildViewById(view, id);
            if (liveHandwritingStrokePad == null) break missingId;

            id = LiveIdRes.scroll_bottom_mask;
            android.view.View scrollBottomMask = ViewBindings.findChildViewById(view, id);
            if (scrollBottomMask == null) break missingId;

            id = LiveIdRes.scroll_top_mask;
            android.view.View scrollTopMask = ViewBindings.findChildViewById(view, id);
            if (scrollTopMask == null) break missingId;

            id = LiveIdRes.scroll_view;
            com.vallenix.horizon.live.classroom.layer.handwriting.view.TwoFingerScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break missingId;

            id = LiveIdRes.stroke_pad_content;
            android.widget.FrameLayout strokePadContent = ViewBindings.findChildViewById(view, id);
            if (strokePadContent == null) break missingId;

            id = LiveIdRes.stroke_pad_scrollable_hint_stub;
            android.view.ViewStub strokePadScrollableHintStub = ViewBindings.findChildViewById(view, id);
            if (strokePadScrollableHintStub == null) break missingId;

            // rootView is stored as the plain View passed in, with no cast, so a root of any View
            // type can be bound.
            return new HorizonLiveViewExpandableStrokePadBinding(view, liveEraser,
                    liveHandwritingStrokePad, scrollBottomMask, scrollTopMask,
                    scrollView, strokePadContent, strokePadScrollableHintStub);
        }
        // For example, if scroll_view is absent, id still holds LiveIdRes.scroll_view here and the
        // message carries that resource's name. The two later lookups never run.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public HorizonLiveViewExpandableStrokePadBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.ImageView liveEraser,
            @NonNull com.vallenix.horizon.live.classroom.stroke.widget.opengl.GLDrawableHandwritingStrokePadView liveHandwritingStrokePad,
            @NonNull android.view.View scrollBottomMask,
            @NonNull android.view.View scrollTopMask,
            @NonNull com.vallenix.horizon.live.classroom.layer.handwriting.view.TwoFingerScrollView scrollView,
            @NonNull android.widget.FrameLayout strokePadContent,
            @NonNull android.view.ViewStub strokePadScrollableHintStub) {
        this.rootView = rootView;
        this.liveEraser = liveEraser;
        this.liveHandwritingStrokePad = liveHandwritingStrokePad;
        this.scrollBottomMask = scrollBottomMask;
        this.scrollTopMask = scrollTopMask;
        this.scrollView = scrollView;
        this.strokePadContent = strokePadContent;
        this.strokePadScrollableHintStub = strokePadScrollableHintStub;
    }

    /**
     * These public final fields give callers direct access to the views, and none is reassigned
     * after construction.
     */
    @NonNull
    public final android.widget.ImageView liveEraser;

    @NonNull
    public final com.vallenix.horizon.live.classroom.stroke.widget.opengl.GLDrawableHandwritingStrokePadView liveHandwritingStrokePad;

    @NonNull
    public final android.view.View scrollBottomMask;

    @NonNull
    public final android.view.View scrollTopMask;

    @NonNull
    public final com.vallenix.horizon.live.classroom.layer.handwriting.view.TwoFingerScrollView scrollView;

    @NonNull
    public final android.widget.FrameLayout strokePadContent;

    @NonNull
    public final android.view.ViewStub strokePadScrollableHintStub;
}
