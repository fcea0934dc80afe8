/*
 * Delegate contract whose single method, attachActivity, accepts an Activity or null.
 */
package com.vallenix.horizon.base.login;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface LoginViewDelegate {

    void attachActivity(@Nullable Activity activity);
}
