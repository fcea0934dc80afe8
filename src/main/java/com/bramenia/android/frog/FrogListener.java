package com.bramenia.android.frog;

/**
 * Empty interface that declares nothing for implementors.
 */
public interface FrogListener {
}
