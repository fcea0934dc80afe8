/*
 * Shared clock returning wall-clock epoch milliseconds, which move whenever the system time is
 * changed.
 */
package clock;

public class SystemClock2 implements Clock {

    public static final SystemClock2 instance = new SystemClock2();

    public static SystemClock2 getInstance() {
        return instance;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
