/*
 * Progress view that inflates its progress layout into itself, binds the message TextView, sets
 * its background drawable and enforces a minimum size of 120 by 80 dp converted to pixels. The
 * setTitle overloads change the message; they need init to have bound titleView first.
 */
package com.vallenix.android.aries.dp.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.aries.dp.base.lib.utils.StringUtils;
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils;
import com.vallenix.android.aries.dp.common.ui.container.FbRelativeLayout;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes;

public class LoadingView extends FbRelativeLayout {
    /**
     * Pixel sizes are computed once, when the class loads.
     */
    public final static int minWidth = ToastUtils.dpToPxInt(120);
    public final static int minHeight = ToastUtils.dpToPxInt(80);
    public TextView titleView;

    public void setTitle(String title) {
        // An empty title hides the message view entirely instead of leaving blank space; a
        // non-empty one makes it visible again.
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Takes a string resource id and does not touch visibility, so a message hidden by an empty
     * setTitle(String) stays hidden.
     */
    public void setTitle(int titlePlural) {
        titleView.setText(titlePlural);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(LayoutRes.dp_common_ui_view_progress, this);
        titleView = (TextView) findViewById(IdRes2.tv_dialog_msg);
        setBackgroundResource(DrawableRes2.dp_common_ui_shape_progress_view_bg);
        setMinimumWidth(minWidth);
        setMinimumHeight(minHeight);
    }

}
