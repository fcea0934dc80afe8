/*
 * Static pass-throughs to android.util.Base64, where flags such as Base64.DEFAULT or
 * Base64.NO_WRAP choose the variant.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.util.Base64;

public abstract class Base64Utils {

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
