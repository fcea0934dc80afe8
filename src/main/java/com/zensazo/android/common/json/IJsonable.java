/*
 * Implementers return their own JSON text from writeJson.
 */
package com.zensazo.android.common.json;

/**
 * Data that writes itself as JSON.
 */
public interface IJsonable {
    String writeJson();
}
