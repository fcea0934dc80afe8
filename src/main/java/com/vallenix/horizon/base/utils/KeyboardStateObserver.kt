/*
 * Each instance adds one global layout listener to the decor view's observer in its constructor
 * and removes it in release. On every layout pass it compares the keyboard height with a quarter
 * of the root height, and it notifies listeners only when that state flips. A null activity gives
 * an observer that never reports.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's visible window frame and tells its listeners when the soft keyboard
 * opens (with its height) or closes. The keyboard counts as open when it covers more than a
 * quarter of the root view.
 */
class KeyboardStateObserver private constructor(activity: Activity?) {

    interface KeyboardStateListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    private val rootView: View? = activity?.window?.decorView
    private val listeners = mutableListOf<KeyboardStateListener>()
    private var keyboardShown = false

    /**
     * Keyboard height is the root height minus the bottom of the visible frame. For example, with
     * a root of 2400 px and a frame bottom of 1500, 900 > 600 means shown; a frame bottom of 2300
     * gives 100, which means hidden.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootView ?: return@OnGlobalLayoutListener
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val keyboardHeight = root.height - frame.bottom
        val shown = keyboardHeight > root.height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            // Iterates over a copy, so a listener may add listeners or call release during the
            // callback.
            listeners.toList().forEach {
                if (shown) it.onKeyboardShown(keyboardHeight) else it.onKeyboardHidden()
            }
        }
    }

    init {
        // Registered when the object is built, so it keeps running until release is called.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Replaces every listener added before with this one.
     */
    fun setListener(listener: KeyboardStateListener) {
        listeners.clear()
        listeners.add(listener)
    }

    fun addListener(listener: KeyboardStateListener) {
        listeners.add(listener)
    }

    fun release() {
        listeners.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        fun create(activity: Activity?): KeyboardStateObserver = KeyboardStateObserver(activity)

        /**
         * Like create, it builds a new observer on every call, and each observer registers its own
         * layout listener.
         */
        fun getInstance(activity: Activity?): KeyboardStateObserver = KeyboardStateObserver(activity)
    }
}
