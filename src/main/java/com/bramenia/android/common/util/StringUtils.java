/*
 * String helpers: a null-or-empty check, a shared Random, an alphanumeric character table and a
 * case-insensitive URL regex.
 */
package com.bramenia.android.common.util;

import androidx.annotation.Nullable;

import java.util.Random;
import java.util.regex.Pattern;

public abstract class StringUtils {
    /**
     * Digits appear twice, once before each letter case, so the table holds 72 characters and
     * digits are drawn more often when indexing it uniformly.
     */
    public static char[] ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public static Random random = new Random();

    /**
     * Null and "" both count as empty; whitespace-only strings do not.
     */
    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.length() == 0;
    }

    /**
     * URL正则匹配
     */
    public static final Pattern URL_PATTERN = Pattern.compile(
            "((http|https)(://))?([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*)(\\.([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*"
                    + "((:\\d+)?)(/([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*(\\.?([a-zA-Z_0-9])*)(\\?)?"
                    + "((([a-zA-Z_0-9]*%)*([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*"
                    + "([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*([a-zA-Z_0-9]*&)*"
                    + "([a-zA-Z_0-9]*;)*([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*([a-zA-Z_0-9]*%)*"
                    + "([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*"
                    + "([a-zA-Z_0-9]*&)*"
                    + "([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*)*([a-zA-Z_0-9]*)*)",
            Pattern.CASE_INSENSITIVE
    );

}
