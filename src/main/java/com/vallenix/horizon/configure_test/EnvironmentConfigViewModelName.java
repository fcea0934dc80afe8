package com.vallenix.horizon.configure_test;

/**
 * Fully qualified class name of the view model.
 */
public abstract class EnvironmentConfigViewModelName {
    /**
     * Must match the view model's package and class name if either changes.
     */
    public static String environmentConfigViewModelClassName = "com.vallenix.horizon.configure_test.EnvironmentConfigViewModel";
}
