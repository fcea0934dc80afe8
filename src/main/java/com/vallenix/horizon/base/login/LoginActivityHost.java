package com.vallenix.horizon.base.login;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface LoginActivityHost {

    /**
     * The activity may be null, so implementations must accept null.
     */
    void attachActivity(@Nullable Activity activity);
}
