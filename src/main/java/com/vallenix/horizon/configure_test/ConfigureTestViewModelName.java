package com.vallenix.horizon.configure_test;

/**
 * Fully qualified class name of the view model.
 */
public abstract class ConfigureTestViewModelName {
    /**
     * Must match the view model's package and class name if either changes.
     */
    public static String configureTestViewModelClassName = "com.vallenix.horizon.configure_test.ConfigureTestViewModel";
}
