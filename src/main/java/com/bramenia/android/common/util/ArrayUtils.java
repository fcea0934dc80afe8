/*
 * Shared empty int array plus a null-or-zero-length check for object arrays.
 */
package com.bramenia.android.common.util;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
