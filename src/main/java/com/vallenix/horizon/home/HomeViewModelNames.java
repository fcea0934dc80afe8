/*
 * Stores the fully qualified HomeViewModel class name as a mutable static string.
 */
package com.vallenix.horizon.home;

public abstract class HomeViewModelNames {
    public static String viewModelClassName = "com.vallenix.horizon.home.HomeViewModel";
}
