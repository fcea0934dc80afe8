/*
 * Immutable value object: the constructor sets six final fields and each has a plain getter, so
 * its values never change after construction.
 */
package com.vallenix.engine.sdk.api;

/**
 * 引擎用户配置: who uses the engine, from which app, and where the scheduler is.
 */
public class UserConfig {
    private final int userId;
    private final int userType;
    private final int productId;
    private final String appVersion;
    /**
     * Held as given; nothing here checks or parses it.
     */
    private final String schedulerHost;
    private final int networkType;

    /**
     * Argument order matters: userId, userType and productId are all ints, and appVersion and
     * schedulerHost are both strings, so swapped values compile without error.
     */
    public UserConfig(int userId, int userType, int productId, String appVersion, String schedulerHost,
                      int networkType) {
        this.userId = userId;
        this.userType = userType;
        this.productId = productId;
        this.appVersion = appVersion;
        this.schedulerHost = schedulerHost;
        this.networkType = networkType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getProductId() {
        return productId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSchedulerHost() {
        return schedulerHost;
    }

    public int getNetworkType() {
        return networkType;
    }
}
