/*
 * Hilt entry point installed in the activity component; the component implements it, so
 * injectActivity can fill a DemoClassroomActivity's injected fields.
 */
package com.vallenix.horizon.live.classroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DemoClassroomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClassroomActivityInjector {
  void injectActivity(DemoClassroomActivity unsafeCastedGeneratedComponent);
}
