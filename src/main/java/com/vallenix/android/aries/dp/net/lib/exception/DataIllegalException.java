/*
 * Raised when a response fails its data check or no check strategy can be set up; catching
 * DecodeResponseException or ApiException also catches it.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

/**
 * 数据检查不符合需求异常
 * 
 */
public class DataIllegalException extends DecodeResponseException {

    private static final long serialVersionUID = -5683366201698530912L;

    public DataIllegalException() {
        super();
    }

    public DataIllegalException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataIllegalException(String detailMessage) {
        super(detailMessage);
    }

    public DataIllegalException(Throwable cause) {
        super(cause);
    }
}
