/*
 * Returns 0, 1, 2 and so on, one step per synchronized call.
 */
package com.bramenia.android.carp;

public final class SequenceIdGenerator implements IdGenerator {
    public volatile long value = 0L;

    @Override
    public synchronized long next() {
        return value++;
    }
}
