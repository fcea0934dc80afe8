/*
 * Supplies a nanosecond reading and derives milliseconds from it by truncation, so 1,999,999 ns
 * gives 1 ms.
 */
package clock;

import com.facebook.common.internal.DoNotStrip;

import java.util.concurrent.TimeUnit;

public interface NanoTimeSource {

    @DoNotStrip
    long nowNanos();

    @DoNotStrip
    default long now() {
        return TimeUnit.NANOSECONDS.toMillis(nowNanos());
    }
}
