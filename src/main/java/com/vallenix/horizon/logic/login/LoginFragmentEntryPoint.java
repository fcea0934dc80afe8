/*
 * Declares the injection method that Hilt's fragment component provides for
 * LoginInputPhoneFragment; Hilt_LoginInputPhoneFragment.inject casts its component to this
 * interface to call it.
 */
package com.vallenix.horizon.logic.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginInputPhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoginFragmentEntryPoint {
  void injectLoginInputPhoneFragment(LoginInputPhoneFragment loginInputPhoneFragment);
}
