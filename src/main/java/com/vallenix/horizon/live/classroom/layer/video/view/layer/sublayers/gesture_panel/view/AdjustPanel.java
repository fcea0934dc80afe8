/*
 * Frame layout that inflates its adjust-panel layout into itself during construction and keeps
 * references to the icon view and the percent progress bar found in it.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public class AdjustPanel extends FrameLayout {

    public View icon;
    public ProgressBar percentBar;

    public AdjustPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout is inflated first so that the two lookups below search the children it just
        // added.
        View.inflate(context, LiveLayoutRes.horizon_live_layout_adjust_panel, this);
        icon = findViewById(LiveIdRes.adjust_icon);
        percentBar = findViewById(LiveIdRes.adjust_percent);

    }
}
