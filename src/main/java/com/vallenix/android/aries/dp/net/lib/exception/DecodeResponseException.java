/*
 * Signals that a response body could not be read or decoded; HttpStatusException.responseToString
 * wraps any read failure in it, and DataIllegalException extends it.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

/**
 * 解析结果的异常
 */
public class DecodeResponseException extends ApiException{

    private static final long serialVersionUID = 3342398023064526738L;

    public DecodeResponseException() {
        super();
    }

    public DecodeResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeResponseException(String detailMessage) {
        super(detailMessage);
    }

    public DecodeResponseException(Throwable cause) {
        super(cause);
    }
}
