/*
 * Holds one shared OkHttpClient, which is created on first access.
 */
package com.bramenia.android.carp.utils

import okhttp3.OkHttpClient

object OkHttpClientFactory {

  val client by lazy {
    OkHttpClient()
  }
}
