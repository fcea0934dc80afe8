/*
 * Reads JsonUtils.gson on every access rather than caching its own copy.
 */
package com.vallenix.horizon.base.utils

import app.json.JsonUtils
import com.google.gson.Gson

/**
 * The app's shared Gson instance.
 */
object GsonHolder {
    val gson: Gson get() = JsonUtils.gson
}
