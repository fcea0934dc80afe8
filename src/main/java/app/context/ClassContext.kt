/*
 * Binds a d_2 to the receiver type, optional name and source handed to Context2, and prints the
 * type followed by that descriptor.
 */
package app.context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.r0_2

/**
 * Context bound to a class descriptor.
 */
class ClassContext(
    val classDescriptor: d_2,
    receiverType: r0_2,
    override val name: f_2?,
    source: Typed?
): Context2(receiverType, source), TypedName {
    override fun toString(): String {
        return "$type: Ctx { ${this.classDescriptor} }"
    }
}
