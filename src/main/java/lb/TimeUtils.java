/*
 * Uses the wall clock, so moving the device clock back can make an interval seem not yet elapsed.
 */
package lb;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * True once at least intervalMillis have passed since lastMillis (0 counts as never).
     */
    public static boolean isIntervalElapsed(long lastMillis, long intervalMillis) {
        return System.currentTimeMillis() - lastMillis >= intervalMillis;
    }
}
