/*
 * Entry point that the activity component implements; injectComponent casts the component to it to
 * inject a CocosCreatorPreviewPage, and the annotations install it in the activity component.
 */
package com.vallenix.horizon.live.classroom.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CocosCreatorPreviewPage.class
)
@GeneratedEntryPoint
public interface PageInjector {
  void inject(CocosCreatorPreviewPage page);
}
