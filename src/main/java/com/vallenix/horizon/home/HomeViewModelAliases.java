/*
 * Keeps the fully qualified HomeViewModel class name in a mutable static string.
 */
package com.vallenix.horizon.home;

public abstract class HomeViewModelAliases {
    public static String viewModelClassName = "com.vallenix.horizon.home.HomeViewModel";
}
