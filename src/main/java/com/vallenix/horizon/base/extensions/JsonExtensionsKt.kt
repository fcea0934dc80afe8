package com.vallenix.horizon.base.extensions

import app.json.JsonUtils

/**
 * This object as JSON, written by the app's shared Gson.
 */
fun Any.toJsonString(): String = JsonUtils.gson.toJson(this)
