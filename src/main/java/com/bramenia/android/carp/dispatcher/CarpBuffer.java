/*
 * Byte-array queue contract: check space, test emptiness, add and remove entries.
 */
package com.bramenia.android.carp.dispatcher;

public interface CarpBuffer {
    boolean canFit(int bytesSize);

    boolean isEmpty();

    boolean offer(byte[] data);

    byte[] poll();
}
