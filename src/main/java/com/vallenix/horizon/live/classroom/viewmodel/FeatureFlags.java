/*
 * Feature check whose isEnabled always returns true, so every check made through it passes.
 */
package com.vallenix.horizon.live.classroom.viewmodel;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
