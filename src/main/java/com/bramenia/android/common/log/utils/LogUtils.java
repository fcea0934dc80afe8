/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.bramenia.android.common.log.utils;

public abstract class LogUtils {
}
