/*
 * Storage contract in Kotlin suspend form, each method taking a Continuation: paged loading,
 * insertion, deletion by timestamp and deletion by items.
 */
package com.bramenia.android.carp.dispatcher;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CarpDispatcher2 {
    Object loadRange(int offset, int limit, Continuation continuation);

    Object insert(byte[] data, Continuation continuation);

    Object deleteBefore(long timestamp, Continuation continuation);

    Object delete(List items, Continuation continuation);
}
