/*
 * Carries a payment's outcome as a numeric code and a message. It is Serializable so that it can
 * travel in an intent extra, and toString prints both fields.
 */
package com.vallenix.payment;

import java.io.Serializable;

/**
 * The outcome of a payment, handed back in the "PaymentResult" extra: 200 paid, 201 cancelled, 202
 * being confirmed, 30x the payment app is missing, 400 and above failed.
 */
public class PaymentResult implements Serializable {

    public final int code;
    public final String message;

    public PaymentResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PaymentResult(code=" + code + ", message=" + message + ")";
    }
}
