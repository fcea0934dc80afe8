/*
 * Four callbacks that return nothing; only a failure carries data, an int error code.
 */
package com.bramenia.android.vgo.webappinterface;

/**
 * Page load events of a BaseWebApp: start, success, finish (after success or failure), failure.
 */
public interface WebAppLoadListener {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFinish();

    void onLoadFail(int errorCode);
}
