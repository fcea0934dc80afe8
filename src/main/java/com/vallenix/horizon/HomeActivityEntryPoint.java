/*
 * Entry point installed in the activity component; Hilt_HomeActivity.inject casts its generated
 * component to this type and calls injectHomeActivity.
 */
package com.vallenix.horizon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivityEntryPoint {
  void injectHomeActivity(HomeActivity activity);
}
