package com.vallenix.horizon.configure_test;

/**
 * Fully qualified class name of the view model.
 */
public abstract class ConfigureTestViewModelNameCopy {
    /**
     * Holds the same name as ConfigureTestViewModelName; change both together.
     */
    static public String configureTestViewModelClassNameCopy = "com.vallenix.horizon.configure_test.ConfigureTestViewModel";
}
