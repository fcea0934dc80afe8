package com.bramenia.android.common.util;

import java.util.Collection;

public abstract class CollectionUtils {

    /**
     * The EMPTY that will never have any CONTENT.
     */
    public static final EmptyMarker EMPTY = new EmptyMarker() {
    };

    /**
     * Marker type with no members; EMPTY is an instance of it.
     */
    public interface EmptyMarker {
        // empty impl
    }

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection o) {
        return o == null || o.size() == 0;
    }

    public static boolean isEmpty(Object[] o) {
        return ArrayUtils.isEmpty(o);
    }
}
