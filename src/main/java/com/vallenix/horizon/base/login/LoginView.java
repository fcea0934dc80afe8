/*
 * Login view contract: it supplies its non-null delegate and takes a non-null Context through
 * attachContext.
 */
package com.vallenix.horizon.base.login;

import android.content.Context;

import androidx.annotation.NonNull;

public interface LoginView {

    @NonNull
    LoginViewDelegate getDelegate();

    void attachContext(@NonNull Context context);
}
