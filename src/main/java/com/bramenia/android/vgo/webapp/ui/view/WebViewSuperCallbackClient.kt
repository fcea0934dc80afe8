/*
 * Forwards each WebViewCallbackClient hook to the matching super_ method of the wrapped WebView,
 * dropping the view argument because those methods take none. invalidate forwards nothing. Two
 * hooks also manage the parent's touch interception. On ACTION_DOWN the parent is told not to
 * intercept. When a scroll is clamped at an edge, the parent may intercept again. An enclosing
 * scrollable layout therefore gets the gesture only after the web content can scroll no further.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.view.MotionEvent
import android.view.View

import androidx.core.view.MotionEventCompat

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewCallbackClient

/**
 * 将回调转发给 WebView 的 super_ 方法。
 */
class WebViewSuperCallbackClient(val webView: WebView) : WebViewCallbackClient {
    override fun computeScroll(view: View?) {
        webView.super_computeScroll()
    }

    override fun invalidate() {
        // do nothing.
    }

    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View?): Boolean {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    override fun onTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        // A null event returns false, reported as not consumed, and never reaches
        // super_onTouchEvent.
        if (ev == null) return false

        // 按下时阻止父布局拦截触摸事件
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
            // The request is made before the WebView handles the down event. The safe calls skip
            // it when the view or its parent is null.
            view?.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return webView.super_onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return webView.super_onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
        webView.super_onScrollChanged(l, t, oldl, oldt)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return webView.super_dispatchTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?) {
        // 滚动到边界时允许父布局重新拦截触摸事件
        if (clampedX || clampedY) {
            // For example, a vertical drag that hits the content's end reports clampedY as true,
            // so the parent may take over.
            view?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
}
