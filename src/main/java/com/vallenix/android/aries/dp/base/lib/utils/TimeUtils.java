/*
 * Provides time helpers: a clock built from the startup wall time plus elapsed nanoTime, local-day
 * bounds, GMT date parsing, and a stored server time offset. syncServerTime measures the server
 * time against that clock, so the offset is relative to it rather than to the raw wall clock.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TimeUtils {
    /**
     * 启动时系统时间，用于计算实时时间
     */
    public static final long startWallTimeMillis = System.currentTimeMillis();
    /**
     * Captured during class initialisation together with startWallTimeMillis; the pair anchors
     * getMonotonicTimeMillis.
     */
    public static final long startNanoTime = System.nanoTime();

    /**
     * 类似 System#nanoTime()，但用System.currentTimeMillis 计算的
     * 不受本地用户调整本地时钟影响
     */
    public static long getMonotonicTimeMillis() {
        // Elapsed nanoseconds become milliseconds by integer division; e.g. a start of 1,000,000
        // ms plus 2,500,000,000 ns elapsed gives 1,002,500.
        return startWallTimeMillis + ((System.nanoTime() - startNanoTime) / 1000000L);
    }

    public static long getDayStartMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前系统时间
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isToday(long timeMillis) {
        long today = getDayStartMillis(getCurrentTimeMillis());
        // Half-open range: midnight today counts as today, midnight tomorrow does not.
        return timeMillis >= today && timeMillis < (today + 86400000L);
    }

    public static long parseGmtDate(String gmtDate) throws ParseException {
        // Null or empty input returns 0 instead of throwing.
        if (TextUtils.isEmpty(gmtDate)) {
            return 0;
        }
        // Locale.US keeps English day and month names parseable whatever the device locale; a
        // string that does not match the pattern throws ParseException.
        DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.parse(gmtDate).getTime();
    }

    public static AtomicLong serverTimeOffset = new AtomicLong(Long.MAX_VALUE);
    public static void syncServerTime(long serverTimeMillis) {
        long offset = serverTimeMillis - getMonotonicTimeMillis();
        // The offset is replaced only when it moves by more than 3000 ms: with 10000 stored, a new
        // 12000 is ignored and a new 14000 replaces it.
        if (Math.abs(offset - serverTimeOffset.get()) > 3000) {
            serverTimeOffset.set(offset);
        }
    }
}
