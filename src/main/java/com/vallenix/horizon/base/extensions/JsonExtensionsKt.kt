package com.vallenix.horizon.base.extensions

import app.json2.JsonConverter

/**
 * The map as a JSON object, through the app's Moshi converter; "" when it cannot be written.
 */
fun Map<*, *>.toJsonString(): String = JsonConverter.toJson(this, Map::class.java).orEmpty()
