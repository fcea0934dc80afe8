/*
 * Reports the flag as on, since isEnabled unconditionally returns true.
 */
package com.vallenix.horizon.user_center.viewmodel;

public abstract class UserCenterFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
