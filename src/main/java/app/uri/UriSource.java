/*
 * Merges the URL handler, scheme and route config contracts, adding no members.
 */
package app.uri;

import app.router.UrlHandler;

public interface UriSource extends UrlHandler, SchemeProvider, RouteConfig {
}
