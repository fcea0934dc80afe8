/*
 * Adds every common parameter to this URL string as a query parameter and keeps any query
 * parameters it already has.
 */
package com.bramenia.android.carp.utils

import android.net.Uri

fun String.appendCommonParams(params: RequestCommonParams) = Uri.parse(this)
  .buildUpon()
  .apply {
    for (i in params.getParams().entries) {
      appendQueryParameter(i.key, i.value)
    }
  }
  .build()
  .toString()
