/*
 * Title bar view that reads its own XML attributes into public fields in parseAttributes, then
 * applies them to the inflated left, title and right views in onViewsReady. onViewsReady reads
 * those fields, so it reflects the attributes only if parseAttributes has already run. Clicks go
 * through an optional SolarTitleBarDelegate: the left button falls back to the hosting Activity's
 * back press unless the delegate intercepts it, and the right button forwards to the delegate. Of
 * the later setters, some update the views at once and some change only the fields.
 */
package com.vallenix.android.aries.dp.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import app.resources.IdRes2;
import app.resources.LayoutRes;
import app.resources.StyleableRes;

public class AriesTitleBar extends AriesNavigationBar {

    /**
     * Chooses the right button's mode in updateRightText: true shows rightText, false shows
     * rightDrawableRes when it is non-zero.
     */
    public boolean rightIsText;
    public int rightDrawableRes;
    public String rightText;
    /**
     * The three color fields hold color resource ids read with getResourceId, not color values; 0
     * means the attribute was absent, and the view then keeps its own color.
     */
    public int rightTextColor;
    public int leftTextColor;
    public int titleTextColor;
    public String title;
    public int leftDrawableRes;
    public SolarTitleBarDelegate barDelegate;

    public AriesTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.DpCommonUiTitleBar, 0, 0);

        rightIsText = ta.getBoolean(StyleableRes.DpCommonUiTitleBar_dp_common_ui_isRightText, false);
        rightDrawableRes = ta.getResourceId(StyleableRes.DpCommonUiTitleBar_dp_common_ui_barRightDrawable, 0);
        rightText = ta.getString(StyleableRes.DpCommonUiTitleBar_dp_common_ui_rightText);
        rightTextColor = ta.getResourceId(
                StyleableRes.DpCommonUiTitleBar_dp_common_ui_rightTextColor, 0);
        leftTextColor = ta.getResourceId(
                StyleableRes.DpCommonUiTitleBar_dp_common_ui_leftTextColor, 0);
        titleTextColor = ta.getResourceId(
                StyleableRes.DpCommonUiTitleBar_dp_common_ui_titleTextColor, 0);
        title = ta.getString(StyleableRes.DpCommonUiTitleBar_dp_common_ui_barTitleText);
        leftDrawableRes = ta.getResourceId(StyleableRes.DpCommonUiTitleBar_dp_common_ui_barLeftDrawable, 0);
        // The TypedArray must be recycled after the last read, so every attribute is copied into a
        // field before this line.
        ta.recycle();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        updateRightText();

        if (leftDrawableRes != 0) {
            // Left icon and left color go to the checked_left_view child found inside leftView,
            // not to leftView itself.
            leftView.findViewById(IdRes2.checked_left_view)
                    .setBackgroundResource(leftDrawableRes);
        }
        if (leftTextColor != 0) {
            ((CheckedTextView) leftView.findViewById(IdRes2.checked_left_view)).setTextColor(
                    getResources().getColorStateList(leftTextColor)
            );
        }

        // The title view is cast to CheckedTextView here and in setTitle, so the layout's title id
        // must name a CheckedTextView or a ClassCastException follows.
        if (titleTextColor != 0) {
            ((CheckedTextView) titleView).setTextColor(
                    getResources().getColorStateList(titleTextColor)
            );
        }
        // setTitle also applies the width and ellipsis limits, so it runs even when no title
        // attribute was given.
        setTitle(title);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back press happens only when no delegate is set or the delegate returns false,
                // and only when the context is itself an Activity; a context that merely wraps one
                // makes the click do nothing.
                if ((barDelegate == null || !barDelegate.interceptBackPress()) &&
                        getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onRightClick lets a subclass override the right-click behaviour as
                // well as a delegate.
                AriesTitleBar.this.onRightClick();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.dp_common_ui_title_bar;
    }

    /**
     * Without a delegate the right click does nothing.
     */
    public void onRightClick() {
        if (barDelegate != null) {
            barDelegate.onRightClick();
        }
    }

    public SolarTitleBarDelegate getBarDelegate() {
        return barDelegate;
    }

    public View getBottomDivider() {
        return findViewById(IdRes2.title_bar_bottom_divider);
    }

    @Override
    public int getLeftId() {
        return IdRes2.checked_left;
    }

    @Override
    public int getRightId() {
        return IdRes2.checked_right;
    }

    public CheckedTextView getRightTextView() {
        return (CheckedTextView) rightView.findViewById(IdRes2.checked_right_view);
    }

    @Override
    public int getTitleId() {
        return IdRes2.text_title;
    }

    /**
     * Applies rightIsText, rightText, rightTextColor and rightDrawableRes to the right child view.
     * Text mode clears any background; icon mode clears the text. When text mode is off and
     * rightDrawableRes is 0, the view is left as it was. Example: after setRightDrawable(icon)
     * with rightIsText false, calling this sets the icon as background and empties the text.
     */
    public void updateRightText() {
        CheckedTextView checkedTextView = (CheckedTextView) rightView.findViewById(IdRes2.checked_right_view);

        if (rightIsText) {
            checkedTextView.setBackgroundResource(0);
            checkedTextView.setText(rightText);
            if (rightTextColor != 0) {
                checkedTextView.setTextColor(
                        getResources().getColorStateList(rightTextColor));
            }
        } else if (rightDrawableRes != 0) {
            checkedTextView.setBackgroundResource(rightDrawableRes);
            checkedTextView.setText("");
        }
    }

    public void setBarDelegate(SolarTitleBarDelegate barDelegate) {
        this.barDelegate = barDelegate;
    }

    /**
     * Stores the value and applies it at once as the background of the left child view.
     */
    public void setLeftDrawable(@IdRes int id) {
        leftDrawableRes = id;
        leftView.findViewById(IdRes2.checked_left_view)
                .setBackgroundResource(leftDrawableRes);
    }

    /**
     * Only stores the id; the right view changes the next time updateRightText is called.
     */
    public void setRightDrawable(@DrawableRes int res) {
        rightDrawableRes = res;
    }

    /**
     * Writes to the view without touching rightText, so a later updateRightText in text mode puts
     * rightText back.
     */
    public void setRightText(String text) {
        ((CheckedTextView) rightView.findViewById(IdRes2.checked_right_view)).setText(text);
    }

    /**
     * Each call limits the title to ten ems on one line and cuts the end with an ellipsis when it
     * is longer.
     */
    public void setTitle(String title) {
        ((CheckedTextView) titleView).setText(title);
        ((CheckedTextView) titleView).setMaxEms(10);
        ((CheckedTextView) titleView).setSingleLine(true);
        ((CheckedTextView) titleView).setEllipsize(TextUtils.TruncateAt.END);
    }


    /**
     * Default callbacks do nothing and never intercept back; subclass it and override either
     * method, returning true from interceptBackPress to stop the Activity back press.
     */
    public static class SolarTitleBarDelegate {

        public void onRightClick() {
        }

        public boolean interceptBackPress() {
            return false;
        }
    }
}
