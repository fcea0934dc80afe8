/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.bramenia.android.vgo.webappinterface;

/**
 * Told when the page is asked to scroll back to its top.
 */
public interface WebAppApiScrollToTopCallback {

    void onScrollToTop();
}
