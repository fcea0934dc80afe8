/*
 * Singleton factory that builds a new FragmentLifeCycleRegistrar on every call.
 */
package com.bramenia.android.common.helper

internal object AndroidxWatcherFactory : () -> FragmentLifeCycleRegistrar {
    override fun invoke(): FragmentLifeCycleRegistrar {
        return FragmentLifeCycleRegistrar()
    }
}
