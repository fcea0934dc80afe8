/*
 * Holds an HLogConfig and, each time it is invoked, returns HLogConfig.computeOwner called with
 * that stored instance.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;

public class OwnerGetter implements Function0 {
    public final HLogConfig owner;

    public OwnerGetter(HLogConfig owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return HLogConfig.computeOwner(this.owner);
    }
}
