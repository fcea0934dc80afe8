/*
 * Resolves color and string resource ids through the Application in AppGlobals, so that field must
 * be set before any call.
 */
package com.bramenia.android.common.util;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public abstract class ResourceUtils {

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return AppGlobals.getApplication().getResources().getColor(id);
    }

    public static String getString(@StringRes int id) {
        return AppGlobals.getApplication().getResources().getString(id);
    }
}
