/*
 * Declares one accessor that returns the object's type value.
 */
package app.context;

import kotlin.reflect.jvm.internal.impl.types.r0_2;

public interface Typed {
    r0_2 getType();
}
