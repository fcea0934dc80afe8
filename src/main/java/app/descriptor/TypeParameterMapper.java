/*
 * Stateless singleton function that casts each argument to the imported t0_2 descriptor type and
 * returns RoomUi.mapTypeParameter for it.
 */
package app.descriptor;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2;

public class TypeParameterMapper implements Function1 {
    public static final TypeParameterMapper INSTANCE = new TypeParameterMapper();

    @Override
    public Object invoke(Object typeParameter) {
        return RoomUi.mapTypeParameter((t0_2) typeParameter);
    }
}
