/*
 * Callback pair for bridge messages: onSendMessage takes an outgoing H5SendMessage and
 * onReceiveMessage takes an incoming ReceiveBridgeMessageBean.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean;

public interface LessonWebBridgeActionCallback {

    void onSendMessage(H5SendMessage message);

    void onReceiveMessage(ReceiveBridgeMessageBean message);

}
