/*
 * RelativeLayout base that passes XML attributes to a parseAttributes hook for subclasses. When an
 * AspectRatio is set, it re-measures itself with the specs that ratio supplies.
 */
package com.vallenix.android.aries.dp.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.vallenix.android.aries.dp.common.ui.utils.AspectRatio;

/**
 * 自定义RelativeLayout，实现通用功能
 */
public abstract class FbRelativeLayout extends RelativeLayout {

    public AspectRatio aspectRatio;
    public boolean attributesParsed = false;

    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs after super returns, so parseAttributes receives this view's own attrs during
        // construction.
        init(context, LayoutInflater.from(context), attrs);
    }

    public void init(Context context, LayoutInflater li, AttributeSet attrs) {
        if (attrs != null) {
            attributesParsed = true;
            parseAttributes(attrs);
        }
    }

    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio != null) {
            int[] measureSpecs = aspectRatio.getMeasureSpecs(this);
            // The first pass gives this view a measured size; the ratio's specs then drive a
            // second pass.
            super.onMeasure(measureSpecs[0], measureSpecs[1]);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // When the view was built without attrs, each child's attrs go to parseAttributes, because
        // the flag is never set on this path.
        if (!attributesParsed) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    public void setRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
    }
}
