/*
 * Stateless singleton function that casts its argument to the imported descriptors a_2 type and
 * returns RoomUi.mapClassifier for it.
 */
package app.descriptor;

import kotlin.jvm.functions.Function1;

public class ClassifierMapper implements Function1 {
    public static final ClassifierMapper INSTANCE = new ClassifierMapper();

    @Override
    public Object invoke(Object classifier) {
        return RoomUi.mapClassifier((kotlin.reflect.jvm.internal.impl.descriptors.a_2) classifier);
    }
}
