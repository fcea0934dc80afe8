package com.vallenix.horizon.webapp.cocosbridge.http_request;

/**
 * It declares no methods, so implementing it adds no obligations.
 */
public interface HttpRequestListener {

}
