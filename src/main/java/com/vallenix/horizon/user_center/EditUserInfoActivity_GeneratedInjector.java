/*
 * Entry point installed in the activity component. Hilt_EditUserInfoActivity casts its component
 * to this interface and calls inject to fill in the EditUserInfoActivity's dependencies.
 */
package com.vallenix.horizon.user_center;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserInfoActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface EditUserInfoActivity_GeneratedInjector {
    void inject(EditUserInfoActivity editUserInfoActivity);
}
