/*
 * Abstract class with no body that combines the ViewModel component, Hilt's ViewModel-factories
 * entry point and the generated-component marker.
 */
package com.vallenix.horizon;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoryBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
