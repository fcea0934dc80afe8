/*
 * Captures a SubstitutingScope and, on every invoke, returns SubstitutingScope.computeType called
 * with that stored scope.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;

public class TypeGetter implements Function0 {
    public final SubstitutingScope owner;

    public TypeGetter(SubstitutingScope owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return SubstitutingScope.computeType(this.owner);
    }
}
