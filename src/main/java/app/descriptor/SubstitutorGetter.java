/*
 * Captures a TypeSubstitutor and returns SubstitutingScope.computeSubstitutor of it whenever
 * invoked. This defers that computation until the function is actually called, and repeats it on
 * each call.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public class SubstitutorGetter implements Function0 {
    public final TypeSubstitutor substitutor;

    public SubstitutorGetter(TypeSubstitutor substitutor) {
        this.substitutor = substitutor;
    }

    @Override
    public Object invoke() {
        return SubstitutingScope.computeSubstitutor(this.substitutor);
    }
}
