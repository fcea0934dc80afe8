/*
 * A single shared object callable as a function taking a CallInfo.
 */
package com.bramenia.android.apm.network.okhttp

import calls.CallInfo

internal object CallEventListenerFactoryCallback : (CallInfo) -> Unit {
    override fun invoke(callInfo: CallInfo) {
        throw NullPointerException()
    }
}
