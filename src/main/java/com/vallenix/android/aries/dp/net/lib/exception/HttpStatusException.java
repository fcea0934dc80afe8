/*
 * Exception carrying an HTTP status code and, optionally, the wrapped response, so that the error
 * body can be read later. The static helpers turn a response into a stream, unzipping it when
 * Content-Encoding is gzip, and then into a logged string, mapping each failure to ApiException or
 * DecodeResponseException. getResponseString builds on them and returns an empty string instead of
 * throwing.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

import com.vallenix.android.aries.dp.net.lib.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import app.log2.AppLog;

/**
 * http状态码异常
 */
public class HttpStatusException extends ApiException {
    private static final long serialVersionUID = 3145466835111913987L;
    private final int statusCode;
    private final FbHttpResponse response;

    public HttpStatusException(int statusCode) {
        this(statusCode, null);
    }

    public HttpStatusException(int statusCode, FbHttpResponse response) {
        // Message is "statusCode=" plus the code, for example "statusCode=404".
        super("statusCode=" + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }

    public static InputStream responseToStream(FbHttpResponse response) throws ApiException {
        InputStream inputStream = null;
        try {
            inputStream = response.getBodyStream();
            String encodingStr = response.getFirstHeader("Content-Encoding");
            // The header match ignores case, so GZIP and gzip both trigger decompression; any
            // other or missing encoding returns the raw body stream.
            if (encodingStr != null && encodingStr.equalsIgnoreCase("gzip")) {
                // The GZIPInputStream constructor reads the gzip header right away, so a malformed
                // body fails here with an IOException.
                inputStream = new GZIPInputStream(inputStream);
            }
        } catch (IllegalStateException e) {
            throw new ApiException(e);
        } catch (IOException e) {
            // Both kinds of failure are wrapped, so callers see a single ApiException type.
            throw new ApiException(e);
        }
        return inputStream;
    }

    public static String responseToString(FbHttpResponse response) throws DecodeResponseException {
        String resultString = "";
        InputStream is = null;
        try {
            is = responseToStream(response);
            resultString = IOUtils.toString(is);
            AppLog.info("HttpUtils", "response string : " + resultString);
        } catch (Exception e) {
            throw new DecodeResponseException(e);
        } finally {
            // The stream is closed whether reading succeeded or not; it may still be null if
            // opening failed.
            IOUtils.closeQuietly(is);
        }
        return resultString;
    }

    public FbHttpResponse getResponse() {
        return response;
    }

    public String getResponseString() {
        // No response was attached, so there is no body to read.
        if (response == null) {
            return "";
        }
        try {
            return responseToString(response);
        } catch (DecodeResponseException e) {
            // Decoding errors are logged and swallowed, so callers cannot tell an unreadable body
            // from an empty one.
            AppLog.errorThrowable(this, e);
            return "";
        }
    }

    public int getStatusCode() {
        return statusCode;
    }
}
