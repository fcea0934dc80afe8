/*
 * Replaces the pending activity transition with the module's bottom-up enter animation and the
 * platform fade-out; it must run right after startActivity or finish.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.app.Activity;

import com.vallenix.horizon.R;

public abstract class ActivityUtils {
    public static void applyBottomUpTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.dp_base_lib_common_activity_in_bottom_up,
                android.R.anim.fade_out);
    }
}
