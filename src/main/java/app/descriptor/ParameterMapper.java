/*
 * Stateless singleton function that casts each argument to the imported a1_2 descriptor type and
 * returns RoomUi.mapParameter's result for it.
 */
package app.descriptor;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.a1_2;

public class ParameterMapper implements Function1 {
    public static final ParameterMapper INSTANCE = new ParameterMapper();

    @Override
    public Object invoke(Object parameter) {
        return RoomUi.mapParameter((a1_2) parameter);
    }
}
