/*
 * Defers one bridge call. When run, the task passes the stored HorizonJsBridgeBean to the stored
 * handler's handleJsBridge, on whatever thread runs it. Both values are fixed at construction. A
 * null handler fails the instanceof test, so the task then does nothing.
 */
package com.vallenix.horizon.webapp.jsbridge;

import app.webconsole.JsBridgeHandler;

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean;

public final class JsBridgeCallTask implements Runnable {

    public final JsBridgeHandler call;

    public final HorizonJsBridgeBean bridgeBean;

    public JsBridgeCallTask(JsBridgeHandler call, HorizonJsBridgeBean bridgeBean) {
        super();
        this.call = call;
        this.bridgeBean = bridgeBean;
    }

    @Override
    public final void run() {
        if (this.call instanceof JsBridgeHandler) {
            JsBridgeHandler callHandler = (JsBridgeHandler)this.call;
            callHandler.handleJsBridge(this.bridgeBean);
        }
    }
}
