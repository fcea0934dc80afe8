/*
 * Empty interface with no methods, serving only as a type.
 */
package com.bramenia.android.carp;

public interface CarpListener {
}
