@file:JvmName("GsonUtilsKt")

package com.bramenia.android.common.webview.util

import com.google.gson.Gson

/**
 * Global Gson instance, created lazily on first access.
 */
val gson: Gson by lazy { Gson() }
