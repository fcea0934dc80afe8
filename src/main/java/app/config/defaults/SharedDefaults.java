/*
 * Holds shared constants behind a singleton INSTANCE: an empty Kotlin list built once in the
 * static initializer, and a count of 8.
 */
package app.config.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    public static final List EMPTY_LIST;

    public static final int MAX_COUNT = 8;

    static {
        List emptyList = CollectionsKt.emptyList();
        EMPTY_LIST = emptyList;
    }

    public final List getEmptyList() {
        return EMPTY_LIST;
    }

}
