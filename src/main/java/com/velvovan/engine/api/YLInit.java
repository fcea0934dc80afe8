/*
 * Static entry point for the native engine. Loading the class loads the engine_jni library. init
 * first hands the Android context to EngineManager and then passes the config and log callback to
 * native code. Every public method returns what its native function returns.
 */
package com.velvovan.engine.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 模块初始化。该类使用静态方法进行模块引擎的初始化和版本获取。
 */
public class YLInit {

    static {
        // Runs once, when the class is first used, so the native methods below are bound before
        // any static method runs; if the library cannot be loaded, initialising the class fails.
        System.loadLibrary("engine_jni");
    }

    /**
     * 初始化模块引擎。
     *
     * @param config 初始化模块引擎所需要的配置
     * @param callback 模块引擎SDK日志回调
     * @return native层返回的结果码
     */
    public static int init(@NonNull YLInitConfig config, @NonNull YLLogCallback callback) {
        // The context reaches EngineManager before nativeInit runs, and every init call keeps that
        // order. config.context must therefore be set before init is called.
        EngineManager.getInstance().init(config.context);
        return nativeInit(config, callback);
    }

    /**
     * 向模块引擎SDK更新用户信息。
     *
     * @param config 用户配置参数
     * @return native层返回的结果码
     */
    public static int updateUserConfig(@NonNull YLUserConfig config) {
        return nativeUpdateUserConfig(config);
    }

    /**
     * 向模块引擎SDK更新使用环境
     * @param testEnv 是否是测试环境
     * @param larkUrl lark的域名
     * @param aiHost ai的域名
     */
    public static int updateEnvironment(boolean testEnv, @NonNull String larkUrl, @NonNull String aiHost) {
        return nativeUpdateEnvironment(testEnv, larkUrl, aiHost);
    }

    /**
     * 获取模块引擎版本。
     *
     * @return 版本号字符串
     */
    public static String verison() {
        // Returns whatever string the native layer reports; the result is not cached here.
        return nativeGetVersion();
    }

    private native static int nativeInit(YLInitConfig config, YLLogCallback callback);
    private native static int nativeUpdateUserConfig(YLUserConfig userConfig);
    private native static int nativeUpdateEnvironment(boolean testEnv, @NonNull String larkUrl, @NonNull String aiHost);
    private native static String nativeGetVersion();
    private native static int nativeRegisterLogCallback(YLLogCallback callback);
    private native static int nativeUnregisterLogCallback();
}
