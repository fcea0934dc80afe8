package com.vallenix.horizon;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class ApplicationEntryPointBase implements HorizonApplicationEntryPoint, FragmentGetContextFix.a_2, cc.b_2.b_3, ec.a_2 {
}
