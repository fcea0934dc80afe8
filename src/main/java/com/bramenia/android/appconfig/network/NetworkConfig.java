/*
 * Holds the API base URL in a mutable static field, read through a singleton getter.
 */
package com.bramenia.android.appconfig.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();
    @NotNull
    public static String baseUrl = "https://api.lessons.example/";


    @NotNull
    public final String getBaseUrl() {
        return baseUrl;
    }
}
