/*
 * Stateless singleton that casts its argument to the imported descriptors d_2 type and returns
 * calls.e_2.c applied to it.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public class DescriptorMapper implements Function1 {
    public static final DescriptorMapper INSTANCE = new DescriptorMapper();

    @Override
    public Object invoke(Object descriptor) {
        return kotlin.reflect.jvm.internal.calls.e_2.c((kotlin.reflect.jvm.internal.impl.descriptors.d_2) descriptor);
    }
}
