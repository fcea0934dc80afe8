/*
 * Lets an implementation replace or wrap a given WebViewClient and return it.
 */
package app.bridge2;

import com.tencent.smtt.sdk.WebViewClient;

public interface ClientInterceptor {
    WebViewClient wrapClient(WebViewClient client);
}
