/*
 * Static lookup of named on/off switches, passed straight to YLSourceFlag.isEnable.
 */
package com.vallenix.engine.common;

import com.velvovan.engine.utils.YLSourceFlag;

/**
 * Reads the engine's remotely set switches by name.
 */
public class EngineParametersGetter {

    /**
     * Private constructor: the class only holds static methods.
     */
    private EngineParametersGetter() {
    }

    public static boolean isEnable(String name) {
        return YLSourceFlag.isEnable(name);
    }
}
