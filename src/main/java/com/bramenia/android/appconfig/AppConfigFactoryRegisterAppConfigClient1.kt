/*
 * A builder callback that does nothing and leaves the builder as it was.
 */
package com.bramenia.android.appconfig

internal object AppConfigFactoryRegisterAppConfigClient1 : Function1<AppConfigClient.Builder, Unit> {
    override fun invoke(builder: AppConfigClient.Builder) {}
}
