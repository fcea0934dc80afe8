package com.vallenix.horizon;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class ApplicationEntryPointBase implements HorizonApplicationEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
