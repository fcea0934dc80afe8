/*
 * Static version strings: the engine's version from YLInit, and that version joined with this
 * build's flavor and build type.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.BuildConfig;
import com.velvovan.engine.api.YLInit;

/**
 * 引擎 SDK 版本信息.
 */
public class EngineSdk {

    private EngineSdk() {
    }

    /**
     * 引擎版本号, as the engine reports it; handed to the engine's modules when they are created.
     */
    public static String version() {
        return YLInit.verison();
    }

    /**
     * 版本号及构建类型, for crash reports.
     */
    public static String buildVersion() {
        // For example, version "1.2" with flavor "full" and build type "release" gives
        // "1.2-full-release".
        return version() + "-" + BuildConfig.FLAVOR + "-" + BuildConfig.BUILD_TYPE;
    }
}
