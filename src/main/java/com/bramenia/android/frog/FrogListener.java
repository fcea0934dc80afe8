package com.bramenia.android.frog;

/**
 * The interceptor given to Frog.init: it sees each logged event and may change or drop it.
 */
public interface FrogListener extends LogInterceptor {
}
