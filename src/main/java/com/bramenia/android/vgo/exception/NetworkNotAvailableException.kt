package com.bramenia.android.vgo.exception

import java.io.IOException

/**
 * Thrown for a request made while the device has no network.
 */
class NetworkNotAvailableException : IOException("network not available")
