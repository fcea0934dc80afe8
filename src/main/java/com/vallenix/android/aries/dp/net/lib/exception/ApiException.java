/*
 * Base checked exception for network request failures; as an IOException subclass it can pass
 * through Retrofit and OkHttp call paths. HTTP status and decoding errors extend it, and its
 * constructors only delegate.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

/**
 * 网络请求异常
 */
public class ApiException extends FbIOException {

    private static final long serialVersionUID = 2676305127785190L;

    public ApiException() {
        super();
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
