/*
 * Null-safe checks on text, where null counts as both empty and blank.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import androidx.annotation.Nullable;

public abstract class StringUtils {

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotBlank(@Nullable CharSequence str) {
        // trim removes only characters up to U+0020, so "  " is blank but a full-width space is
        // not.
        return str != null && str.toString().trim().length() > 0;
    }

    /**
     * Matched against the same pattern as the common library's StringUtils.URL_PATTERN.
     */
    public static boolean isUrl(@Nullable String str) {
        // matches needs the whole string to fit the pattern, and isNotBlank keeps null away from
        // matcher.
        return isNotBlank(str) && com.bramenia.android.common.util.StringUtils.URL_PATTERN.matcher(str).matches();
    }
}
