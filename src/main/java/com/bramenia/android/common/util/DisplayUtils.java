/*
 * Converts dp to pixels with the display density of the Application held in AppGlobals.
 */
package com.bramenia.android.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DisplayUtils {

    public static int dpToPx(float dp) {
        float density = getDisplayMetrics().density;
        // The cast truncates toward zero: 10.5dp at density 2.0 gives 21, and 3.3dp at 1.5 gives
        // 4.95, which becomes 4.
        return (int) (dp * density);
    }

    public static Context getContext() {
        return AppGlobals.getApplication();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }
}
