package com.vallenix.horizon.user_center;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface UserCenterActivity_GeneratedInjector {
    /**
     * Injects members into a UserCenterActivity, invoked from Hilt_UserCenterActivity.inject at
     * most once.
     */
    void inject(UserCenterActivity userCenterActivity);
}
