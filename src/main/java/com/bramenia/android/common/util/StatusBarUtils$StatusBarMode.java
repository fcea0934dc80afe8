/*
 * Source-retention annotation with no members, dropped at compile time.
 */
package com.bramenia.android.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusBarUtils$StatusBarMode {}
