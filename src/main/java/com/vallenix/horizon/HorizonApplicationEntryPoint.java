/*
 * Entry point installed in the singleton component; Hilt_HorizonApplication.inject casts its
 * generated component to this type and calls injectHorizonApplication.
 */
package com.vallenix.horizon;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HorizonApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface HorizonApplicationEntryPoint {
  void injectHorizonApplication(HorizonApplication application);
}
