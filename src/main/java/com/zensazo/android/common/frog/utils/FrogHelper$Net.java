/*
 * Network types: unknown, wifi, cellular generations and ethernet.
 */
package com.zensazo.android.common.frog.utils;

public enum FrogHelper$Net {
    unknown, wifi, G2, G3, G4, ethernet, G5;
}
