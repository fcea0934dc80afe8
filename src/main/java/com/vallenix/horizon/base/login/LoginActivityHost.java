/*
 * Single-method callback: implementers receive a non-null Activity in onLoginSuccess.
 */
package com.vallenix.horizon.base.login;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface LoginActivityHost {

    void onLoginSuccess(@NonNull Activity activity);
}
