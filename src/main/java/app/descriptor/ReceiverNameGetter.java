/*
 * Captures a ReceiverScope and, on every invoke, returns ReceiverScope.computeReceiverName called
 * with it, so the work is deferred.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;

public class ReceiverNameGetter implements Function0 {
    public final ReceiverScope owner;

    public ReceiverNameGetter(ReceiverScope owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ReceiverScope.computeReceiverName(this.owner);
    }
}
