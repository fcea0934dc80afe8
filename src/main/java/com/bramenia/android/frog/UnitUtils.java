/*
 * Converts sizes to bytes and seconds to milliseconds by plain multiplication. The int versions
 * overflow above 2047 MB or 2147483 seconds.
 */
package com.bramenia.android.frog;

public abstract class UnitUtils {

    public static final int kbToBytes(int size) {
        return size * 1024;
    }

    public static final int mbToBytes(int size) {
        // 2 MB: kbToBytes(2) is 2048, and 2048 * 1024 is 2097152.
        return kbToBytes(size) * 1024;
    }

    public static final int secondsToMillis(int seconds) {
        return seconds * 1000;
    }

    public static final long secondsToMillis(long seconds) {
        return seconds * 1000;
    }
}
