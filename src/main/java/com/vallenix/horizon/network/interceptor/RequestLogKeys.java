/*
 * Holds ten fixed string keys: ariesRequest, requestSucceed, requestFailed, requestTimeout,
 * requestUrl, requestArgument, errorCode, message, duration and httpDnsEnable. The static block
 * sets each key once. Callers can read the keys as static fields or through the matching getters
 * on INSTANCE, and both ways return the same strings.
 */
package com.vallenix.horizon.network.interceptor;

public final class RequestLogKeys {
    /**
     * Single shared instance. The getters are instance methods, so callers use INSTANCE to reach
     * them, even though each getter only returns a static field.
     */
    public static final RequestLogKeys INSTANCE = new RequestLogKeys();
    public static final String ariesRequestKey;
    public static final String requestSucceedKey;
    public static final String requestFailedKey;
    public static final String requestTimeoutKey;
    public static final String requestUrlKey;
    public static final String requestArgumentKey;
    public static final String errorCodeKey;
    public static final String messageKey;
    public static final String durationKey;
    public static final String httpDnsEnableKey;

    static {
        // The fields are assigned in this block rather than at declaration, so Java does not treat
        // them as compile-time constants, and reads go through the field. Since they are final,
        // each field gets exactly one value when the class initializes.
        ariesRequestKey = "ariesRequest";
        requestSucceedKey = "requestSucceed";
        requestFailedKey = "requestFailed";
        requestTimeoutKey = "requestTimeout";
        requestUrlKey = "requestUrl";
        requestArgumentKey = "requestArgument";
        errorCodeKey = "errorCode";
        messageKey = "message";
        durationKey = "duration";
        httpDnsEnableKey = "httpDnsEnable";
    }

    /**
     * Each getter returns its static field unchanged; for example, getRequestArgumentKey() yields
     * "requestArgument".
     */
    public final String getRequestArgumentKey() {
        return requestArgumentKey;
    }

    public final String getAriesRequestKey() {
        return ariesRequestKey;
    }

    public final String getDurationKey() {
        return durationKey;
    }

    public final String getErrorCodeKey() {
        return errorCodeKey;
    }

    public final String getHttpDnsEnableKey() {
        return httpDnsEnableKey;
    }

    public final String getMessageKey() {
        return messageKey;
    }

    public final String getRequestFailedKey() {
        return requestFailedKey;
    }

    public final String getRequestSucceedKey() {
        return requestSucceedKey;
    }

    public final String getRequestTimeoutKey() {
        return requestTimeoutKey;
    }

    public final String getRequestUrlKey() {
        return requestUrlKey;
    }
}
