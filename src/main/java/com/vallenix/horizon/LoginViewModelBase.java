package com.vallenix.horizon;

import com.vallenix.horizon.logic.login.LoginFragmentEntryPoint;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class LoginViewModelBase implements LoginFragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
