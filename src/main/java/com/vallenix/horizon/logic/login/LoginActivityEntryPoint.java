/*
 * Declares the injection method that Hilt's activity component provides for LoginActivity;
 * Hilt_LoginActivity.inject casts its component to this interface to call it.
 */
package com.vallenix.horizon.logic.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LoginActivityEntryPoint {
  void injectLoginActivity(LoginActivity loginActivity);
}
