package com.vallenix.horizon.live.classroom.module.core;

/**
 * 记录经过的时间, 类似秒表的功能.
 * get the elapsed time, like the stopwatch.
 */
public final class ElapsedTimer {

    public Long startTime;

    /**
     * @return the time difference between start time and now, or 0 if not started
     */
    public final long getElapsedMillis() {
        Long start = this.startTime;
        return start != null ? System.currentTimeMillis() - start.longValue() : 0L;
    }

    public final void reset() {
        this.startTime = null;
    }

    public final void start() {
        // A second start keeps the first start time; only reset followed by start begins timing
        // again.
        if (this.startTime == null) {
            this.startTime = Long.valueOf(System.currentTimeMillis());
        }
    }
}
