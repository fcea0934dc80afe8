/*
 * Abstract class with no body that combines LoginFragmentEntryPoint, the fragment component,
 * Hilt's fragment ViewModel-factory entry point and the generated-component marker.
 */
package com.vallenix.horizon;

import com.vallenix.horizon.logic.login.LoginFragmentEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class LoginViewModelBase implements LoginFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
