/*
 * Factory contract that builds a non-null LoginView from the host callback, the login parameters
 * and a saved state Bundle, all declared non-null.
 */
package com.vallenix.horizon.base.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface LoginViewFactory {
    @NonNull
    LoginView generateLoginView(@NonNull LoginActivityHost activityHost,
                                @NonNull LoginParams loginParams,
                                @NonNull Bundle savedInstanceState);
}
