/*
 * Implementations supply the four getters, and getId and getCacheKey derive from them, so
 * overriding getId also changes the cache file name.
 */
package com.bramenia.android.appconfig;

import android.app.Application;

import com.bramenia.android.appconfig.data.AppFlags;

/**
 * What the app hands AppConfigFactory to create its config client.
 */
public interface AppConfigParams {

    Application getApplication();

    String getChannel();

    int getVersionCode();

    AppFlags getAppFlags();

    /**
     * Clients are registered under this id; one per app version.
     */
    default int getId() {
        return getVersionCode();
    }

    /**
     * Name of the preferences file that holds the fetched configs.
     */
    default String getCacheKey() {
        // Example: channel store and version code 120 give app_config_store_120.
        return "app_config_" + getChannel() + "_" + getId();
    }
}
