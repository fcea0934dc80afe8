/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects dependencies into a ConfigureTestActivity instance.
 */
package com.vallenix.horizon.configure_test;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ConfigureTestActivity.class)
@GeneratedEntryPoint
public interface ConfigureTestActivityEntryPoint {
    void injectConfigureTestActivity(ConfigureTestActivity activity);
}
