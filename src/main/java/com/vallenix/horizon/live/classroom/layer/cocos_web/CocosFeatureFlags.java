/*
 * isEnabled returns true unconditionally; no configuration is read.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web;

public abstract class CocosFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
