/*
 * Adds each common parameter to the URL as a query parameter, keeping the existing ones.
 */
package com.bramenia.android.common.log.utils

import android.net.Uri

fun String.appendCommonParams(params: RequestCommonParams): String {
    val builder = Uri.parse(this).buildUpon()

    params.getParamMap().forEach {
        builder.appendQueryParameter(it.key, it.value)
    }

    return builder.build().toString()
}
