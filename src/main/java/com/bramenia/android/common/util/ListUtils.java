/*
 * Joins list elements' toString values with a divider.
 */
package com.bramenia.android.common.util;

import java.util.Iterator;
import java.util.List;

public abstract class ListUtils {

    /**
     * A null or empty list gives ""; a null element throws NullPointerException at toString.
     */
    public static String join(List list, CharSequence divider) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Object obj = null;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            obj = iterator.next();
            builder.append(obj.toString());
            builder.append(divider);
        }

        // Strips the divider appended after the last element: [a, b] with "," builds "a,b," and
        // then becomes "a,b".
        if (builder.length() > 0) {
            builder.delete(builder.length() - divider.length(), builder.length());
        }

        return builder.toString();
    }
}
