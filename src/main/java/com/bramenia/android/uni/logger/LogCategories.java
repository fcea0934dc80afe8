/*
 * Abstract category holder with one static helper that takes a holder and returns a List.
 */
package com.bramenia.android.uni.logger;

import java.util.List;

public abstract class LogCategories {

    // 占位实现，调用时直接抛出 NullPointerException
    public static final List listTags(LogCategories holder) {
        throw null;
    }
}
