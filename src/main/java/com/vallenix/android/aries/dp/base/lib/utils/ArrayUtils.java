/*
 * A shared empty int array and a check that treats a null or zero-length object array as empty.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static boolean isEmpty(final Object[] arr) {
        return arr == null || arr.length == 0;
    }
}
