package app.bridge2;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * Has no fields, so one instance can serve every caller; a null client comes back as null.
 */
public final class NoOpClientInterceptor implements ClientInterceptor {
    @Override
    public WebViewClient wrapClient(WebViewClient client) {
        return client;  // No interception, returns the same client.
    }
}
