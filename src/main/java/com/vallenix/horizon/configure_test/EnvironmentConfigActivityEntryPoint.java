/*
 * Declares the Hilt entry point, installed in the activity component, that the component
 * implements to inject dependencies into an EnvironmentConfigActivity instance.
 */
package com.vallenix.horizon.configure_test;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EnvironmentConfigActivity.class)
@GeneratedEntryPoint
public interface EnvironmentConfigActivityEntryPoint {
    void injectEnvironmentConfigActivity(EnvironmentConfigActivity activity);
}
