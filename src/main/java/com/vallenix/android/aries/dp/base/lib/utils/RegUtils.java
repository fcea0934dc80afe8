/*
 * Null-tolerant format checks against two precompiled patterns, which all calls share because
 * Pattern is immutable.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public abstract class RegUtils {

    // 11 digits starting with 1
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    // Four dot-separated numbers of 0-255
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isMobile(@Nullable String mobile) {
        // There is no trimming here, so a surrounding space fails the check.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isIpAddress(@Nullable String ip) {
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }
}
