/*
 * Binds an a_2 to the receiver type, optional name and source handed to Context2; toString shows
 * only the declaration, not the type.
 */
package app.context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.r0_2

class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: r0_2,
    override val name: f_2?,
    source: Typed?
): Context2(receiverType, source), TypedName {
    override fun toString(): String {
        return "Cxt { ${this.declarationDescriptor} }"
    }
}
