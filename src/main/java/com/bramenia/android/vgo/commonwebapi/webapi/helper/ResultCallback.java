/*
 * Outcome callback: onSuccess carries no data, and onError carries an integer code.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper;

public interface ResultCallback {
	void onSuccess();
	void onError(int errorCode);
}
