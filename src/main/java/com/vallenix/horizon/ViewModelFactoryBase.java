package com.vallenix.horizon;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class ViewModelFactoryBase implements yb.d_2, HiltViewModelFactory.c_2, ec.a_2 {
}
