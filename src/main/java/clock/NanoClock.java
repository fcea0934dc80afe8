/*
 * Re-declares the nanosecond reading of its parent time-source interface.
 */
package clock;

import com.facebook.common.internal.DoNotStrip;

public interface NanoClock extends NanoTimeSource {

    @Override
    @DoNotStrip
    long nowNanos();
}
