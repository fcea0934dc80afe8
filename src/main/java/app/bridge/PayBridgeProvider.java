/*
 * Factory contract that builds a PayBridge for a given WebApp.
 */
package app.bridge;

import webapp.WebApp;

public interface PayBridgeProvider {

	PayBridge createPayBridge(WebApp webApp);
}
