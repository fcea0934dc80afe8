/*
 * Entry point installed in the activity component. Hilt_UserCenterActivity casts its component to
 * this interface and calls inject to supply the UserCenterActivity's dependencies.
 */
package com.vallenix.horizon.user_center;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserCenterActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface UserCenterActivity_GeneratedInjector {
    void inject(UserCenterActivity userCenterActivity);
}
