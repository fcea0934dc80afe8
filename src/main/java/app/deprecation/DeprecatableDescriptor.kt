/*
 * Orders descriptors by deprecation level, and when levels tie, ranks a non-hidden descriptor
 * above a hidden one so sorting can prefer visible ones.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class DeprecatableDescriptor : Comparable<DeprecatableDescriptor> {

    abstract fun isHidden(): Boolean

    abstract fun deprecationLevel(): DeprecationLevelValue

    override operator fun compareTo(other: DeprecatableDescriptor): Int {
        return compareLevel(other)
    }

    fun compareLevel(other: DeprecatableDescriptor): Int {
        val value = deprecationLevel().compareTo(other.deprecationLevel())
        if ((value == 0) && !isHidden() && other.isHidden()) {
            // at the same level, a non-hidden descriptor ranks above a hidden one
            return 1
        }
        // Otherwise the level comparison stands, so any level difference outweighs the hidden
        // flag.
        return value
    }
}
