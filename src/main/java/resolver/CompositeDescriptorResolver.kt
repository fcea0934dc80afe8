/*
 * Combines several ResolverExtension instances into one by calling each in list order with the
 * same arguments. The add methods let every extension write into the shared result, the get
 * methods concatenate each extension's names, and transformProperty chains the extensions so each
 * sees the previous one's output. With an empty list the add methods do nothing, the getters
 * return empty lists and properties pass through unchanged.
 */
package resolver

import descriptorimpl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import lazyjava.ResolverContext

class CompositeDescriptorResolver(
    val inner: List<ResolverExtension>
): ResolverExtension {
    override fun addFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<Any>,
        c: ResolverContext
    ) {
        inner.forEach {
            it.addFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun addFunctionNames(thisDescriptor: ClassDescriptor, result: MutableList<Name>, c: ResolverContext) {
        inner.forEach {
            it.addFunctionNames(thisDescriptor, result, c)
        }
    }

    override fun transformProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptorImpl,
        c: ResolverContext
    ): PropertyDescriptorImpl {
       // Fold order matters: with inner = [A, B] the result is
       // B.transformProperty(A.transformProperty(p)), so a later extension can override an earlier
       // one's change.
       return inner.fold(propertyDescriptor){ prop, resolver ->
            resolver.transformProperty(thisDescriptor, prop, c)
        }
    }

    override fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<PropertyDescriptorImpl>,
        c: ResolverContext
    ) {
        inner.forEach {
            it.addProperties(thisDescriptor, name, result, c)
        }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor, c: ResolverContext): List<Name> {
        // Names are appended in extension order with no deduplication, so a name reported by two
        // extensions appears twice.
        return mutableListOf<Name>().also { list ->
            inner.forEach {
                list.addAll(it.getFunctionNames(thisDescriptor, c))
            }
        }
    }

    override fun addImplicitFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableList<Any>,
        c: ResolverContext
    ) {
        inner.forEach {
            it.addImplicitFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun getPropertyNames(thisDescriptor: ClassDescriptor, c: ResolverContext): List<Name> {
        return mutableListOf<Name>().also { list ->
            inner.forEach {
                list.addAll(it.getPropertyNames(thisDescriptor, c))
            }
        }
    }

    override fun getNestedClassNames(thisDescriptor: ClassDescriptor, c: ResolverContext): List<Name> {
        return mutableListOf<Name>().also { list ->
            inner.forEach {
                list.addAll(it.getNestedClassNames(thisDescriptor, c))
            }
        }
    }
}
