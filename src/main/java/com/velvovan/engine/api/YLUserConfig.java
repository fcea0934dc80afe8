/*
 * Mutable user settings: the id defaults to 0, the type to USER_UNKNOWN, and both cookies to empty
 * strings unless set.
 */
package com.velvovan.engine.api;

/**
 * 模块引擎用户配置。
 */
public class YLUserConfig {
    /**
     * 用户ID。
     */
    public int userId = 0;

    /**
     * 用户类型
     */
    public YLUserType userType = YLUserType.USER_UNKNOWN;
    /**
     * 用户的session cookie。
     */
    public String sessionCookie = "";
    /**
     * 用户的persistent cookie。
     */
    public String persistentCookie = "";

    public YLUserConfig(int id) {
        this.userId = id;
    }

    public YLUserConfig() {
    }
}
