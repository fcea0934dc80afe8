/*
 * Abstract class with no body that combines HorizonApplicationEntryPoint, the fragment getContext
 * fix entry point, the retained-component builder entry point and the generated-component marker.
 */
package com.vallenix.horizon;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationEntryPointBase implements HorizonApplicationEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
