/*
 * Supplies a new PayDelegate for the given WebApp as its PayBridge.
 */
package app.bridge

import webapp.WebApp

import app.webview.bridge.PayDelegate

class PayDelegateFactory : PayBridgeProvider {
    override fun createPayBridge(webApp: WebApp): PayBridge = PayDelegate(webApp)
}
