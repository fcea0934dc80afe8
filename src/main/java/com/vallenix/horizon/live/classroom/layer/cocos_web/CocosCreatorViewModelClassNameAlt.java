/*
 * Holds the same class name string as CocosCreatorViewModelClassName, also in a public, non-final
 * static field.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web;

public abstract class CocosCreatorViewModelClassNameAlt {

    public static String className = "com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorViewModel";
}
