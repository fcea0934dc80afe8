/*
 * Keeps a clock that advances with System.nanoTime from the wall time captured at class load. Once
 * serverOffsetMillis is set, serverMillis shifts that clock by it. Later wall-clock changes do not
 * move the result, because only the nanoTime difference is added.
 */
package com.bramenia.android.common.util;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TimeUtils {

    public static final TimeZone SHANGHAI_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** 服务端时间 与  本地 monotonic 时间差 ，单位：ms */
    public static AtomicLong serverOffsetMillis = new AtomicLong(Long.MAX_VALUE);

    /**
     * <p>类加载时的系统毫秒时间</p>
     */
    public static final long bootWallMillis = System.currentTimeMillis();

    /**
     * Read at class initialisation together with bootWallMillis; the pair anchors the monotonic
     * clock.
     */
    public static final long bootNanos = System.nanoTime();


    /**
     * 当前预测的服务器毫秒时间
     */
    public static long serverMillis() {
        // Long.MAX_VALUE marks an offset not yet set, so the local monotonic time is returned
        // unshifted.
        long offsetMills = serverOffsetMillis.get();
        if (offsetMills == Long.MAX_VALUE) {
            return monotonicMillis();
        } else {
            return monotonicMillis() + offsetMills;
        }
    }

    /**
     * 通过基于 boot 后的 monotonic 时钟计算出来，尽量接近真实时钟
     */
    public static long monotonicMillis() {
        // Loaded at wall time 1000 ms and called 2,500,000 ns later, this gives 1000 + 2 = 1002;
        // integer division drops the sub-millisecond part.
        return bootWallMillis + ((System.nanoTime() - bootNanos) / 1000000);
    }
}
