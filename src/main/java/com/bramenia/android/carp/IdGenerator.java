/*
 * Single-method contract handing out one long identifier per next() call.
 */
package com.bramenia.android.carp;

/**
 * ID generator.
 */
public interface IdGenerator {

    public long next();

}
