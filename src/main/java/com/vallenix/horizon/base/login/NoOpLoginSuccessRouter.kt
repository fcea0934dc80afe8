package com.vallenix.horizon.base.login

import android.app.Activity

/**
 * 空实现：用于作为 Builder 的初始默认值
 */
class NoOpLoginSuccessRouter : LoginActivityHost {
    /**
     * The builder default still wraps this, so only the success toast appears.
     */
    override fun onLoginSuccess(activity: Activity) {
        // No op
    }
}
