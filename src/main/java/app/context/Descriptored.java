/*
 * Adds a descriptor getter to the type accessor it extends.
 */
package app.context;

public interface Descriptored extends Typed {
    kotlin.reflect.jvm.internal.impl.descriptors.d_2 getDescriptor();
}
