/*
 * Declares one hook for reporting a decode failure, with the URL template, target type, error and
 * optional response body.
 */
package com.vallenix.android.aries.dp.net.lib

import java.lang.reflect.Type

interface DecodeFailReporter {
    fun report(urlTemplate: String, modelType: Type, exception: Throwable, responseBody: String?)
}
