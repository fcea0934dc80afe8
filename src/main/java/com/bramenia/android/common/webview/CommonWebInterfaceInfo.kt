/*
 * Holds a version string and serializes itself with Gson, for example to {"version":"1.2"}.
 */
package com.bramenia.android.common.webview

import com.google.gson.Gson

class CommonWebInterfaceInfo(val version: String) {
    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
