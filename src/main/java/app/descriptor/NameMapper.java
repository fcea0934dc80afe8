/*
 * Stateless singleton that casts its argument to the imported name type and returns
 * NameFilters.Defaults.acceptName for it.
 */
package app.descriptor;

import kotlin.jvm.functions.Function1;

public class NameMapper implements Function1 {
    public static final NameMapper INSTANCE = new NameMapper();

    @Override
    public Object invoke(Object name) {
        return NameFilters.Defaults.acceptName((kotlin.reflect.jvm.internal.impl.name.f_2) name);
    }
}
