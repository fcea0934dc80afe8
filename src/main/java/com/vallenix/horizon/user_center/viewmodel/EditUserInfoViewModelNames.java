/*
 * Exposes one mutable static string naming the EditUserInfoViewModel class.
 */
package com.vallenix.horizon.user_center.viewmodel;

public abstract class EditUserInfoViewModelNames {

    public static String className = "com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModel";
}
