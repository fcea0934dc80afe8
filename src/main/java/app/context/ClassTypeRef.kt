/*
 * Wraps a d_2 as a Typed and Descriptored reference, reading its type from classDescriptor.o() on
 * each access and basing equality and hashing only on the descriptor.
 */
package app.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.c1_2

open class ClassTypeRef(
    val classDescriptor: d_2,
    root: ClassTypeRef?
): Typed, Descriptored {
    /**
     * A null root makes this instance its own root, so root is never null.
     */
    val root: ClassTypeRef = root ?: this
    val originalDescriptor = classDescriptor

    override val type: c1_2
        get() = classDescriptor.o()

    final override val descriptor: d_2
        get() = classDescriptor

    /**
     * Two refs with equal descriptors are equal even when their roots differ.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeRef)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
