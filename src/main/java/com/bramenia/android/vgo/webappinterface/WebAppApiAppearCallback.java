/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.bramenia.android.vgo.webappinterface;

/**
 * Told when the page's web app appears again.
 */
public interface WebAppApiAppearCallback {

    void onAppear();
}
