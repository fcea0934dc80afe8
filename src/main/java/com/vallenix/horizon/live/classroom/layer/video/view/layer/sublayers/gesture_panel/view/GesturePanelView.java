/*
 * Frame layout that inflates its layout into itself during construction and wraps the view found
 * by the wrapper ID in a WardViewHolder. The holder looks up the start and target time labels, the
 * time progress bar, the fast-forward container and the nested AdjustPanel once, so callers reach
 * them as final fields.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.init2.LiveIdRes;
import app.init2.LiveLayoutRes;

public class GesturePanelView extends FrameLayout {

    public WardViewHolder wardViews;

    public GesturePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), LiveLayoutRes.horizon_live_view_replay_ward, this);
        // The holder searches only inside this wrapper view, so its child IDs must be descendants
        // of the wrapper and not elsewhere in the inflated layout.
        wardViews = new WardViewHolder(findViewById(LiveIdRes.live_ward_wrapper));
    }

    public static final class WardViewHolder {

        public final View wardWrapper;
        public final TextView startTimeView;
        public final TextView targetTimeView;
        public final ProgressBar progressBar;
        public final View fastForwardContainer;
        public final AdjustPanel adjustPanel;

        public WardViewHolder(View ward) {
            wardWrapper = ward;
            startTimeView = ward.findViewById(LiveIdRes.live_start_time);
            targetTimeView = ward.findViewById(LiveIdRes.live_target_time);
            progressBar = ward.findViewById(LiveIdRes.pb_live_time);
            fastForwardContainer = ward.findViewById(LiveIdRes.live_fast_foreword_container);
            adjustPanel = ward.findViewById(LiveIdRes.live_adjust_panel);
        }
    }
}
