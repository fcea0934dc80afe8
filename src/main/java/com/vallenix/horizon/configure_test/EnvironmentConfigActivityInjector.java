/*
 * Stores the supplied VirtualEnvOverlay in an EnvironmentConfigActivity's
 * virtualEnvironmentHintManager field, overwriting whatever was there before.
 */
package com.vallenix.horizon.configure_test;

import app.bootstrap.VirtualEnvOverlay;

public abstract class EnvironmentConfigActivityInjector {
    public static void injectMVirtualEnvOverlay(
            EnvironmentConfigActivity activity,
            VirtualEnvOverlay helper
    ) {
        activity.virtualEnvironmentHintManager = helper;
    }
}
