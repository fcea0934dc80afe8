/*
 * Null-safe emptiness checks for collections, maps and arrays, where null counts as empty, plus a
 * shared EmptyMarker instance; the array check delegates to ArrayUtils.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import java.util.Collection;
import java.util.Map;

public abstract class CollectionUtils {
    public interface EmptyMarker {}
    public static final EmptyMarker placeholder = new EmptyMarker() {};

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayEmpty(final Object[] arr) {
        return ArrayUtils.isEmpty(arr);
    }


}
