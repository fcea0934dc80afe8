/*
 * Callback handed the WebApp whose page has finished loading.
 */
package app.bridge2;

import webapp.WebApp;

public interface PageLoadCallback {
    void onPageLoaded(WebApp webApp);
}
