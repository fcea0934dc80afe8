/*
 * Assigns a VirtualEnvOverlay to a ConfigureTestActivity's helper field, replacing any earlier
 * value.
 */
package com.vallenix.horizon.configure_test;

import app.bootstrap.VirtualEnvOverlay;

public abstract class ConfigureTestActivityInjector {
    public static void injectMVirtualEnvOverlay(ConfigureTestActivity activity, VirtualEnvOverlay helper) {
        activity.helper = helper;
    }
}
