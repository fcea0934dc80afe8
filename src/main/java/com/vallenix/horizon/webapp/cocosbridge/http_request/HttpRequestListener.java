package com.vallenix.horizon.webapp.cocosbridge.http_request;

/**
 * Receives the JSON response of a Creator HTTP request, to hand back to the page.
 */
public interface HttpRequestListener {

    void doCallback(String response);
}
