/*
 * Reports the flag as on, since isEnabled unconditionally returns true.
 */
package com.vallenix.horizon.user_center.viewmodel;

public abstract class UserInfoFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
