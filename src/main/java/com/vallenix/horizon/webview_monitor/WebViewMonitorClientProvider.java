/*
 * Wraps every incoming WebViewClient in a WebViewMonitorClient and pairs it with a new
 * HWebViewWhiteDetektManager on each call.
 */
package com.vallenix.horizon.webview_monitor;

import com.tencent.smtt.sdk.WebViewClient;

import app.bridge2.ClientInterceptor;

public final class WebViewMonitorClientProvider implements ClientInterceptor {
    @Override
    public WebViewClient wrapClient(WebViewClient origin) {
        return new WebViewMonitorClient(origin, new HWebViewWhiteDetektManager());
    }
}
