/*
 * Checked IOException subtype whose four constructors pass the message and cause unchanged to
 * IOException, so any handler of IOException also catches it.
 */
package com.vallenix.android.aries.dp.base.lib.json;

import java.io.IOException;

public class JsonException extends IOException {
    private static final long serialVersionUID = -6550266490155489403L;

    public JsonException() {}

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
