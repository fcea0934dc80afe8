/*
 * Exposes one mutable static string naming the UserCenterViewModel class.
 */
package com.vallenix.horizon.user_center.viewmodel;

public abstract class UserCenterViewModelRefs {

    public static String className = "com.vallenix.horizon.user_center.viewmodel.UserCenterViewModel";
}
