/*
 * Captures a ReceiverScope and, on every invoke, calls ReceiverScope.computeReceiver with it anew
 * and returns that result.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;

public class ReceiverGetter implements Function0 {
    public final ReceiverScope owner;

    public ReceiverGetter(ReceiverScope owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ReceiverScope.computeReceiver(this.owner);
    }
}
