/*
 * Holds NicknameInputViewModel's fully qualified class name for lookup by string.
 */
package com.vallenix.horizon.logic.login;

public abstract class NicknameInputViewModelNames {

    /**
     * The key of NicknameInputViewModel in both of ComponentFactory's view model maps. It is a
     * plain string, so a class rename will not update it.
     */
    public static String className = "com.vallenix.horizon.logic.login.NicknameInputViewModel";
}
