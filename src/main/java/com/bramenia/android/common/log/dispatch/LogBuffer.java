/*
 * Contract for a buffer of byte-array blobs: offer, take, room check and empty check.
 */
package com.bramenia.android.common.log.dispatch;

public interface LogBuffer {

    byte[] take();

    boolean offer(byte[] blob);

    boolean hasRoomFor(int byteArraySize);

    boolean isEmpty();
}
