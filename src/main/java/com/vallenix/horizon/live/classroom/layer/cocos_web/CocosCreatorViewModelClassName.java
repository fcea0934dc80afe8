/*
 * Holds a fully qualified class name string in a public, non-final static field.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web;

public abstract class CocosCreatorViewModelClassName {

    public static String className = "com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorViewModel";
}
