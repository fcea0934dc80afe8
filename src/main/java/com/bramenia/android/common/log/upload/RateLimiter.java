package com.bramenia.android.common.log.upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Limits work to threshold units per windowMillis, counted between resets; not synchronized, so
 * one thread should own each instance.
 */
public final class RateLimiter {
    public final long windowMillis;
    public final long threshold;
    public long lastTimeMillis;
    public long count;

    /**
     * @param threshold
     * @param windowMillis
     *            单位：毫秒
     */
    public RateLimiter(long threshold, long windowMillis) {
        this.threshold = threshold;
        this.windowMillis = windowMillis;
        lastTimeMillis = -1;
    }

    /**
     * Blocks only once count reaches threshold within windowMillis after lastTimeMillis; count is
     * cleared after sleeping, or with a new window start once windowMillis has already passed.
     */
    public final void throttle(int amount, Function0<Unit> beforeSleep) throws InterruptedException {
        count += amount;
        if (count < threshold) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastTimeMillis > windowMillis) {
            lastTimeMillis = now;
            count = 0;
            return;
        }
        if (beforeSleep != null) {
            beforeSleep.invoke();
        }
        // The sleep is never negative here: last 1000, window 500, now 1200 sleeps 300 ms.
        lastTimeMillis += windowMillis;
        Thread.sleep(lastTimeMillis - now);
        count = 0;
    }

    public final void reset() {
        lastTimeMillis = System.currentTimeMillis();
        count = 0;
    }
}
