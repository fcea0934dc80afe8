/*
 * Adapts a WebViewCallbackClient to the ProxyWebViewClientExtension type: each overridden scroll,
 * touch and invalidate hook passes its arguments, including the view, to the wrapped client and
 * returns the client's result unchanged. Any WebViewCallbackClient can be wrapped, such as
 * WebViewSuperCallbackClient below.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.view.MotionEvent
import android.view.View

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.sdk.WebViewCallbackClient

/**
 * adapter
 */
class WebViewCallbackClientExtension(val callbackClient: WebViewCallbackClient) : ProxyWebViewClientExtension() {
    override fun computeScroll(view: View?) {
        callbackClient.computeScroll(view)
    }

    override fun invalidate() {
        callbackClient.invalidate()
    }

    /**
     * The Boolean from the client is returned as is, so the client alone decides what this
     * overscroll reports.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View?): Boolean {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view)
    }

    override fun onTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return callbackClient.onTouchEvent(ev, view)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return callbackClient.onInterceptTouchEvent(ev, view)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view)
    }

    /**
     * Whether the event counts as consumed comes entirely from the client's dispatchTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return callbackClient.dispatchTouchEvent(ev, view)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
    }
}
