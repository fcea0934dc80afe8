package com.vallenix.horizon.configure_test;

/**
 * Fully qualified class name of the view model.
 */
public abstract class EnvironmentConfigViewModelNameCopy {
    /**
     * Holds the same name as EnvironmentConfigViewModelName; change both together.
     */
    static public String environmentConfigViewModelClassNameCopy = "com.vallenix.horizon.configure_test.EnvironmentConfigViewModel";
}
