package com.vallenix.horizon.logic.login;

import com.vallenix.horizon.base.userinfo.UserInfo;

/**
 * A callback interface for handling login events.
 */
public interface LoginCallback {

    /**
     * Called when a login attempt is successful.
     *
     * @param token The user's access token.
     * @param userInfo The user's basic information.
     * @param showEnglishSourceTestEnter Flag indicating whether to show the English source test entry.
     */
    void onLoginSuccess(String token, UserInfo userInfo, boolean showEnglishSourceTestEnter);

    /**
     * Called when a login attempt fails.
     *
     * @param error The error details.
     */
    void onFailure(Throwable error);
}
