/*
 * Adds a name getter to the type accessor it extends.
 */
package app.context;

public interface TypedName extends Typed {
    kotlin.reflect.jvm.internal.impl.name.f_2 getName();
}
