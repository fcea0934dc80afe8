/*
 * IOException that stores its cause in its own field, returned by getCause, and appends that cause
 * to toString. The Throwable-only constructor also builds the message from the cause, so new
 * FbIOException(e) has the message "cause=" followed by e's toString.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

import java.io.IOException;

public class FbIOException extends IOException {

    private static final long serialVersionUID = -6206807135350368619L;
    private Throwable cause;

    public FbIOException() {
        super();
    }

    public FbIOException(String message, Throwable cause) {
        this(message);
        this.cause = cause;
    }

    public FbIOException(String detailMessage) {
        super(detailMessage);
    }

    public FbIOException(Throwable cause) {
        this("cause=" + cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // Prints "cause is null" when no cause was given.
        return super.toString() + " \ncause is " + cause;
    }
}
