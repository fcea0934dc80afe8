/*
 * Holds the settings passed to YLInit.init. The constructor stores the context, user config and
 * ids, and works out a cache directory path from the context.
 */
package com.velvovan.engine.api;

import android.content.Context;

import java.io.File;

/**
 * 用于初始化模块引擎的配置信息。
 */
public class YLInitConfig {
    /**
     * Android上下文，不能为空。
     */
    public Context context;
    /**
     * 租户id
     */
    public int tenantId;
    /**
     * 产品id
     */
    public int productId;
    /**
     * 模块引擎用户相关配置。
     */
    public YLUserConfig userConfig;
    /**
     * Lark服务器的域名。
     */
    public String larkHost = "";
    /**
     * Service服务器的域名。
     */
    public String serviceHost = "";


    /**
     * 应用文件目录的绝对路径
     */
    private String cachePath = "";

    /**
     * 是否是测试环境。
     */
    public boolean testEnvironment = false;

    public YLInitConfig(Context context, YLUserConfig userConfig, int tenantId, int productId) {
        this.userConfig = userConfig;
        this.context = context;
        this.tenantId = tenantId;
        this.productId = productId;
        // Prefers the app's external files directory and falls back to internal storage when that
        // call returns null. The context must not be null, because it is used here.
        File cacheFile = context.getExternalFilesDir("");
        if (cacheFile == null) {
            cacheFile = context.getFilesDir();
        }
        this.cachePath = cacheFile.getAbsolutePath();
    }
}
