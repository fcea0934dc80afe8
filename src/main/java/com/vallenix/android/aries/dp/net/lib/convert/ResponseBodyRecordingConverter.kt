/*
 * Lets a converter return its result and also pass the raw body text to a callback.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import okhttp3.ResponseBody

interface ResponseBodyRecordingConverter {
    fun convert(value: ResponseBody, onGetResponseBodyString: (String) -> Unit): Any?
}
