/*
 * Lists the web app state-view modes, each with a fixed integer code, and maps a code back to its
 * constant.
 */
package com.bramenia.android.vgo.webappinterface

import kotlin.jvm.JvmStatic

enum class WebAppStateViewState(val state: Int) {
    NoNetFailed(1),
    ServerFailed(2),
    Loading(3),
    Hide(4);

    companion object {

        /**
         * Scans the constants in order, and an unmatched code such as 0 or 5 returns null.
         */
        @JvmStatic
        fun getOrNull(state: Int): WebAppStateViewState? {
            for (value in values()) {
                if (value.state == state) {
                    return value
                }
            }
            return null
        }

    }
}
