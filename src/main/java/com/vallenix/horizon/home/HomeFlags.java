/*
 * Exposes one static check, isEnabled, which always returns true.
 */
package com.vallenix.horizon.home;

public abstract class HomeFlags {

    public static boolean isEnabled() {
       return true;
    }
}
