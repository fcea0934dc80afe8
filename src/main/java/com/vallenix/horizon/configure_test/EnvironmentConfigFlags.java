/*
 * Feature check for the environment-config screen; it returns true unconditionally.
 */
package com.vallenix.horizon.configure_test;

public abstract class EnvironmentConfigFlags {
    public static boolean isEnvironmentConfigEnabled() {
        return true;
    }
}
