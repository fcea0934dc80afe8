/*
 * Implementations get the bean as their only input and hand nothing back to the caller.
 */
package app.webconsole;

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean;

/**
 * Handles one bridge call of the HorizonWebView bridge, keyed by its bean class.
 */
public interface JsBridgeHandler {

    void handleJsBridge(HorizonJsBridgeBean bean);
}
