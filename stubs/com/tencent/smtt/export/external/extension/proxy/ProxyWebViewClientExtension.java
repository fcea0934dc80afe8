// Stand-in for Tencent X5's ProxyWebViewClientExtension (X5 is not served): the scroll and touch
// callbacks that X5's own core reports; each does nothing until a subclass overrides it.
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;

public class ProxyWebViewClientExtension {

    public void computeScroll(View view) {
    }

    public void invalidate() {
    }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        return false;
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
    }

    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        return false;
    }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
    }
}
