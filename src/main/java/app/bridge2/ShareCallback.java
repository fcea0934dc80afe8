/*
 * Receives a share request: WebApp, service, id, title, content, image URL.
 */
package app.bridge2;

import webapp.WebApp;

public interface ShareCallback {
    void share(WebApp webApp, String shareService, String id, String title, String content, String imageUrl);
}
