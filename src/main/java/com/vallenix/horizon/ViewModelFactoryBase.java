package com.vallenix.horizon;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class ViewModelFactoryBase implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
