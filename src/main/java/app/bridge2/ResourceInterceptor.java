/*
 * Given a WebApp and a URL, returns a WebResourceResponse for it.
 */
package app.bridge2;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import webapp.WebApp;

public interface ResourceInterceptor {
    WebResourceResponse interceptRequest(WebApp context, String url);
}
