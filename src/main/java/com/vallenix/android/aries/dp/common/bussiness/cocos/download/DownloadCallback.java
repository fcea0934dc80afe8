/*
 * Receives the outcome of a download together with its remote URL.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.download;

public interface DownloadCallback {
    void onDownloadComplete(final String remoteURL,final DownloadResult result);
}
