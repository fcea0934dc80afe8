/*
 * Feature check for the configure-test screen; it returns true unconditionally.
 */
package com.vallenix.horizon.configure_test;

public abstract class ConfigureTestFlags {
    public static boolean isConfigureTestEnabled() {
        return true;
    }
}
