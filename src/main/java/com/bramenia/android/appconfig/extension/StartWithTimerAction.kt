/*
 * Holds an AppConfigClient and can be invoked as a no-argument action returning Unit.
 */
package com.bramenia.android.appconfig.extension

import com.bramenia.android.appconfig.AppConfigClient

class StartWithTimerAction (private val appConfigClient: AppConfigClient) : () -> Unit {
    override fun invoke()  {
    }
}
