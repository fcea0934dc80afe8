/*
 * Function0 that, on each invoke, returns RoomState.computeFromDelegate applied to the delegate
 * stored at construction.
 */
package app.descriptor;

import kotlin.jvm.functions.Function0;

public class CallerMapper implements Function0 {
    public final Function0 delegate;

    public CallerMapper(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return RoomState.computeFromDelegate(this.delegate);
    }
}
